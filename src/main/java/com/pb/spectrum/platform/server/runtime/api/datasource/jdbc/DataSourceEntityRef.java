package com.pb.spectrum.platform.server.runtime.api.datasource.jdbc;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Names a table or view stored in a data source, with its type.
 */
@XmlType(name = "DataSourceEntityRef")
public class DataSourceEntityRef implements Serializable {

    private String name;

    private int type;

    public DataSourceEntityRef() {
    }

    public DataSourceEntityRef(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
