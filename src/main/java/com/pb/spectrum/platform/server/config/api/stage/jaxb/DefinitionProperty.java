/*
 * A mutable name-value pair that JAXB maps through its getters: the name as an XML attribute and
 * the value as the element text.
 */
package com.pb.spectrum.platform.server.config.api.stage.jaxb;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * A named option value of a stage, as JAXB writes it.
 */
public class DefinitionProperty implements Serializable {
    private String name;
    private String value;

    /**
     * The no-argument constructor and the setters let JAXB create and fill the object when reading
     * XML.
     */
    public DefinitionProperty() {
    }

    public DefinitionProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @XmlAttribute
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @XmlValue
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
