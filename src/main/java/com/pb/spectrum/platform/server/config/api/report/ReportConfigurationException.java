package com.pb.spectrum.platform.server.config.api.report;

/**
 * Thrown when the report configuration cannot be read.
 */
public class ReportConfigurationException extends Exception {
}
