package com.pb.spectrum.platform.server.config.api.datasource.jdbc.jaxb;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * The OptionsMapXmlAdapter allows JAXB to persist a Map<String, String> as valid XML.  This approach is used to allow connection
 * options to be specified in the JDBC Connection Definition object while persisting this data to XML.
 */
public class OptionsMapXmlAdapter extends XmlAdapter<OptionsMapXmlAdapter.OptionsDefinitionPropertyList, Map<String, String>> {
    /**
     * Turns the persisted option list back into the map used by the connection definition.
     */
    @Override
    public Map<String, String> unmarshal(OptionsMapXmlAdapter.OptionsDefinitionPropertyList v) throws Exception {
        return v.toMap();
    }

    /**
     * Wraps the map so that JAXB writes each entry as an option element.
     */
    @Override
    public OptionsDefinitionPropertyList marshal(Map<String, String> v) throws Exception {
        return new OptionsDefinitionPropertyList(v);
    }

    /**
     * An OptionsDefinitionPropertyList represents the actual XML that JAXB will persist.  This class wraps up the name value pair
     * list represented in XML (option), as well as the Map through which the access must be provided in Java code.
     */
    @XmlType(name = "Options")
    static class OptionsDefinitionPropertyList extends DefinitionPropertyList {
        /**
         * JAXB needs this no-argument constructor to create the list before it fills it.
         */
        public OptionsDefinitionPropertyList() {

        }

        public OptionsDefinitionPropertyList(Map<String, String> properties) {
            super(properties);
        }

        /**
         * This element name is the tag for each entry; changing it stops previously persisted XML
         * from being read.
         */
        @XmlElement(name = "option")
        public List<DefinitionProperty> getProperties() {
            return properties;
        }

        public void setProperties(List<DefinitionProperty> properties) {
            this.properties = properties;
        }
    }
}
