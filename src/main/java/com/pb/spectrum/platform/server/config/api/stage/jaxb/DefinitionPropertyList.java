/*
 * Converts between a string map and a list of DefinitionProperty name/value entries, so that
 * subclasses can expose the list to XML binding.
 */
package com.pb.spectrum.platform.server.config.api.stage.jaxb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

@XmlTransient
public abstract class DefinitionPropertyList {

    protected List<DefinitionProperty> properties;

    public DefinitionPropertyList() {
        properties = new ArrayList<>();
    }

    /**
     * Entries are added in the map's key iteration order; a null map throws NullPointerException
     * at keySet.
     */
    public DefinitionPropertyList(Map<String, String> properties) {
        this();
        for (String key : properties.keySet()) {
            this.properties.add(new DefinitionProperty(key, properties.get(key)));
        }
    }

    /**
     * Builds a new HashMap on each call; a later entry with a repeated name overwrites an earlier
     * one, so entries a=1 then a=2 give {a=2}.
     */
    public Map<String, String> toMap() {
        Map<String, String> properties = new HashMap<String, String>();
        for (DefinitionProperty property : this.properties) {
            properties.put(property.getName(), property.getValue());
        }
        return properties;
    }
}
