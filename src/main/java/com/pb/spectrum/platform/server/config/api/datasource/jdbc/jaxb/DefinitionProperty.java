package com.pb.spectrum.platform.server.config.api.datasource.jdbc.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * A name value pair of a {@link DefinitionPropertyList}, as JAXB writes it: the name as an attribute, the value
 * as the content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DefinitionProperty implements Serializable {
    @XmlAttribute
    private String name;

    @XmlValue
    private String value;

    public DefinitionProperty() {
    }

    public DefinitionProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
