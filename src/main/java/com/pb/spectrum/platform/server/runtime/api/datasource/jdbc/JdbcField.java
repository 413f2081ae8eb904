package com.pb.spectrum.platform.server.runtime.api.datasource.jdbc;

import java.io.Serializable;

/**
 * A field (column) of a {@link DataSourceEntity}.
 */
public class JdbcField implements Serializable {
}
