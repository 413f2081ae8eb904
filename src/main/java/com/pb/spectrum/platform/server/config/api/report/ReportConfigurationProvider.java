/*
 * Supplies the single ReportConfiguration that applies system-wide.
 */
package com.pb.spectrum.platform.server.config.api.report;

public interface ReportConfigurationProvider {

    ReportConfiguration getSystemReportConfiguration();
}
