package com.pb.spectrum.platform.server.config.api.datasource.jdbc;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A parameter of a JDBC driver: its display name and the token that names it in the connection string
 * template and the connection options.
 */
@XmlType(name = "DataSourceDriverParameter")
@XmlAccessorType(XmlAccessType.FIELD)
public class DataSourceDriverParameter implements Serializable {
    private String name;

    private String token;

    /**
     * Empty constructor for JAXB.
     */
    public DataSourceDriverParameter() {
    }

    public DataSourceDriverParameter(String name, String token) {
        this.name = name;
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }
}
