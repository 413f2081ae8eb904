package com.pb.spectrum.platform.server.runtime.api.datasource.jdbc;

import java.io.Serializable;

/**
 * An item (folder, table or view) found in a data source.
 */
public class DataSourceItem implements Serializable {
}
