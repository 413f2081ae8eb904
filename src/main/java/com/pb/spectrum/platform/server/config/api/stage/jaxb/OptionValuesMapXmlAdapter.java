/*
 * Lets JAXB write a Map<String,String> as an OptionValues element holding a list of optionValue
 * entries, and read it back. marshal copies the map into the nested list type, and unmarshal turns
 * that list back into a map through toMap.
 */
package com.pb.spectrum.platform.server.config.api.stage.jaxb;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class OptionValuesMapXmlAdapter extends XmlAdapter<OptionValuesMapXmlAdapter.OptionValuesDefinitionPropertyList, Map<String, String>> {

    @Override
    public Map<String, String> unmarshal(OptionValuesMapXmlAdapter.OptionValuesDefinitionPropertyList v) throws Exception {
        return v.toMap();
    }

    @Override
    public OptionValuesDefinitionPropertyList marshal(Map<String, String> v) throws Exception {
        return new OptionValuesDefinitionPropertyList(v);
    }

    @XmlType(name = "OptionValues")
    static class OptionValuesDefinitionPropertyList extends DefinitionPropertyList {

        /**
         * JAXB needs a no-argument constructor to create this list while reading XML.
         */
        public OptionValuesDefinitionPropertyList() {
            super();
        }

        public OptionValuesDefinitionPropertyList(Map<String, String> properties) {
            super(properties);
        }

        /**
         * Returns the inherited list itself, and setProperties replaces it, so whatever JAXB fills
         * in here is what toMap later reads.
         */
        @XmlElement(name = "optionValue")
        public List<DefinitionProperty> getProperties() {
            return properties;
        }

        public void setProperties(List<DefinitionProperty> properties) {
            this.properties = properties;
        }
    }
}
