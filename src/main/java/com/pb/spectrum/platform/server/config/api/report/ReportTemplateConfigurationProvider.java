/*
 * Registry of report templates. Templates are registered whole and unregistered by name together
 * with an agent runtime identifier. They are read back as full configurations, as a list of
 * definitions, or one at a time by key.
 */
package com.pb.spectrum.platform.server.config.api.report;

import com.pb.spectrum.platform.server.common.cluster.AgentRuntimeIdentifier;

import java.util.Collection;

public interface ReportTemplateConfigurationProvider {

    void register(ReportTemplateConfiguration reportTemplate);

    void unregister(String name, AgentRuntimeIdentifier agentId);

    Collection<ReportTemplateConfiguration> getReportTemplates();

    Collection<ReportTemplateDefinition> listReportTemplates() throws ReportConfigurationException;

    ReportTemplateConfiguration getReportTemplate(String key);
}
