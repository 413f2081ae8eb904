package com.pb.spectrum.platform.server.config.api.report;

import java.io.Serializable;

/**
 * A data set of a report template.
 */
public class DataSetConfiguration implements Serializable {
}
