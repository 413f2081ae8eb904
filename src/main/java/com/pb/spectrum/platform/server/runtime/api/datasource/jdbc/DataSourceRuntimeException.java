package com.pb.spectrum.platform.server.runtime.api.datasource.jdbc;

/**
 * Thrown when a data source cannot be reached or browsed.
 */
public class DataSourceRuntimeException extends Exception {
}
