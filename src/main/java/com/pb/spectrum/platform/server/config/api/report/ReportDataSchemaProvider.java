/*
 * Exposes one DataSchema for report data, taking no arguments.
 */
package com.pb.spectrum.platform.server.config.api.report;

import com.pb.spectrum.platform.server.config.api.stage.DataSchema;

public interface ReportDataSchemaProvider {

    DataSchema getDataSchema();
}
