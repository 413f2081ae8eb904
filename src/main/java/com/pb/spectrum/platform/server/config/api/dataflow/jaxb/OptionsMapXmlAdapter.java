/*
 * Lets JAXB write a Map<String, String> as an Options element made of repeated option children,
 * and read it back. Marshal wraps the map in the nested list type, and unmarshal turns that list
 * back into a new map through toMap.
 */
package com.pb.spectrum.platform.server.config.api.dataflow.jaxb;

import com.pb.spectrum.platform.server.config.api.dataflow.DefinitionProperty;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * JAXB adapter implementation for Options.
 */
public class OptionsMapXmlAdapter 
extends XmlAdapter<OptionsMapXmlAdapter.OptionsDefinitionPropertyList, Map<String, String>> {

    /**
     * Subclass implementation of a List of DefinitionProperty.
     */
    @XmlType(name = "Options")
    static class OptionsDefinitionPropertyList extends DefinitionPropertyList {

        public OptionsDefinitionPropertyList () { 
        }
        
        public OptionsDefinitionPropertyList (Map <String, String> properties) { 
            super (properties);
        }

        /**
         * Each DefinitionProperty in the list is written as one option element, and option
         * elements are read back into this list when unmarshalling.
         */
        @XmlElement (name = "option") 
        public List<DefinitionProperty> getProperties() {
            return properties;
        }

        public void setProperties(@SuppressWarnings("hiding") List<DefinitionProperty> properties) {
            this.properties = properties;
        }
        
    }
    
    @Override
    public Map<String, String> unmarshal (OptionsDefinitionPropertyList v) throws Exception {
        // Duplicate option names collapse to the last value read.
        return v.toMap ();
    }

    @Override
    public OptionsDefinitionPropertyList marshal (Map<String, String> v) throws Exception {
        // Entries follow the key iteration order of the given map.
        return new OptionsDefinitionPropertyList (v);
    }

}
