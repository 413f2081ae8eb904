package com.pb.spectrum.platform.server.config.api.report;

import java.io.Serializable;

/**
 * A parameter of a report template.
 */
public class ReportTemplateParameter implements Serializable {
}
