package com.pb.spectrum.platform.server.config.api.report;

import java.io.Serializable;

/**
 * Describes a registered report template.
 */
public class ReportTemplateDefinition implements Serializable {
}
