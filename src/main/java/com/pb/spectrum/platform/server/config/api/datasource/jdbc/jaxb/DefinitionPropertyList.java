package com.pb.spectrum.platform.server.config.api.datasource.jdbc.jaxb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

/**
 * A DefinitionPropertyList provides a common base class for creating new JDBC Definition Property XML types.  Since
 * JAXB does not have a wholesale wildcard XML declaration, this list should be extended by any type that needs to be represented in
 * XML as a list of DefinitionProperty.
 *
 * @see DefinitionProperty
 */
@XmlTransient
public abstract class DefinitionPropertyList {
    /**
     * Subclasses expose this list to JAXB through their own annotated accessor, which sets the XML
     * element name.
     */
    protected List<DefinitionProperty> properties = new ArrayList<DefinitionProperty>();

    public DefinitionPropertyList() {

    }

    /**
     * Adds one property per map entry, in the map's iteration order; an empty map gives an empty
     * list.
     */
    public DefinitionPropertyList(Map<String, String> properties) {
        for (String key : properties.keySet()) {
            this.properties.add(new DefinitionProperty(key, properties.get(key)));
        }
    }

    /**
     * Builds a new map on each call; if two properties share a name, the later one in the list
     * wins.
     */
    public Map<String, String> toMap() {
        Map<String, String> properties = new HashMap<String, String>();
        for (DefinitionProperty property : this.properties) {
            properties.put(property.getName(), property.getValue());
        }
        return properties;
    }
}
