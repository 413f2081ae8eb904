/*
 * Converts between a Map<String, String> and a Parameters XML element made of repeated parameter
 * children. The nested list subclass holds the pairs while JAXB reads or writes them, and toMap
 * and the map constructor inherited from DefinitionPropertyList do the conversion each way.
 */
package com.pb.spectrum.platform.server.config.api.dataflow.jaxb;

import com.pb.spectrum.platform.server.config.api.dataflow.DefinitionProperty;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
* JAXB adapter implementation for Parameters.
*/
public class ParametersMapXmlAdapter 
extends XmlAdapter<ParametersMapXmlAdapter.ParametersDefinitionPropertyList, Map<String, String>> {
    
	/**
     * Subclass implementation of a List of DefinitionProperty.
     */
    @XmlType(name = "Parameters")
    static class ParametersDefinitionPropertyList extends DefinitionPropertyList {
        
        public ParametersDefinitionPropertyList() { 
        }
        
        public ParametersDefinitionPropertyList (Map <String, String> properties) { 
            super (properties);
        }

        /**
         * Each list entry becomes one parameter element, and parameter elements read from XML are
         * collected back into this list.
         */
        @XmlElement (name = "parameter") 
        public List<DefinitionProperty> getProperties() {
            return properties;
        }

        public void setProperties(@SuppressWarnings("hiding") List<DefinitionProperty> properties) {
            this.properties = properties;
        }
        
    }
    
    @Override
    public Map<String, String> unmarshal (ParametersDefinitionPropertyList v) throws Exception {
        // If a parameter name appears more than once, the last one read wins.
        return v.toMap ();
    }

    @Override
    public ParametersDefinitionPropertyList marshal (Map<String, String> v) throws Exception {
        // Parameters are emitted in the key iteration order of the given map.
        return new ParametersDefinitionPropertyList (v);
    }

}
