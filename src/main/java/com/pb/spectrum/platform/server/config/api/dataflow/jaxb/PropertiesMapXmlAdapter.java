/*
 * Converts between a Map<String, String> and a Properties XML element made of repeated property
 * children. Marshal builds the nested list from the map's entries, and unmarshal rebuilds a new
 * map from the list through the toMap method inherited from DefinitionPropertyList.
 */
package com.pb.spectrum.platform.server.config.api.dataflow.jaxb;

import com.pb.spectrum.platform.server.config.api.dataflow.DefinitionProperty;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
* JAXB adapter implementation for Properties.
*/
public class PropertiesMapXmlAdapter 
extends XmlAdapter<PropertiesMapXmlAdapter.PropertiesDefinitionPropertyList, Map<String, String>> {
    
	/**
     * Subclass implementation of a List of DefinitionProperty.
     */
    @XmlType(name = "Properties")
    static class PropertiesDefinitionPropertyList extends DefinitionPropertyList {
        
        public PropertiesDefinitionPropertyList() { 
        }
        
        public PropertiesDefinitionPropertyList (Map <String, String> properties) { 
            super (properties);
        }

        /**
         * Each DefinitionProperty is written as one property element, and property elements are
         * gathered back into this list when reading.
         */
        @XmlElement (name = "property") 
        public List<DefinitionProperty> getProperties() {
            return properties;
        }

        public void setProperties(@SuppressWarnings("hiding") List<DefinitionProperty> properties) {
            this.properties = properties;
        }
        
    }
    
    @Override
    public Map<String, String> unmarshal (PropertiesDefinitionPropertyList v) throws Exception {
        // Properties that share a name collapse to the value of the last one.
        return v.toMap ();
    }

    @Override
    public PropertiesDefinitionPropertyList marshal (Map<String, String> v) throws Exception {
        // Elements appear in the key iteration order of the given map.
        return new PropertiesDefinitionPropertyList (v);
    }

}
