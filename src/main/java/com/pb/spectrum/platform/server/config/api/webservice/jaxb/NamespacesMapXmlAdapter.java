/*
 * JAXB adapter that writes a Map<String,String> of namespaces as a list of namespace elements and
 * reads that list back into a map, using the same wrap and toMap steps as the exposure settings
 * adapter.
 */
package com.pb.spectrum.platform.server.config.api.webservice.jaxb;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class NamespacesMapXmlAdapter extends XmlAdapter<NamespacesMapXmlAdapter.NamespacesDefinitionPropertyList, Map<String, String>> {
    @Override
    public Map<String, String> unmarshal(NamespacesDefinitionPropertyList v) throws Exception {
        // If the XML repeats a namespace name, only its last value reaches the map.
        return v.toMap();
    }

    @Override
    public NamespacesDefinitionPropertyList marshal(Map<String, String> v) throws Exception {
        return new NamespacesDefinitionPropertyList(v);
    }


    /**
     * Gives the wrapper the XML type name Namespaces. The no-argument constructor lets JAXB create
     * it when reading, and the getter and setter expose the inherited list as namespace elements.
     */
    @XmlType(name="Namespaces")
    static class NamespacesDefinitionPropertyList extends DefinitionPropertyList {
        public NamespacesDefinitionPropertyList() {
            super();
        }

        public NamespacesDefinitionPropertyList(Map<String, String> properties) {
            super(properties);
        }

        @XmlElement(name="namespace")
        public List<DefinitionProperty> getProperties() {
            return properties;
        }

        public void setProperties(List<DefinitionProperty> properties) {
            this.properties = properties;
        }
    }
}
