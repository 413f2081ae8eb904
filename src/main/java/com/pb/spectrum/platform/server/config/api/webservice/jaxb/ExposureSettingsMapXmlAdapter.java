/*
 * JAXB adapter that writes a Map<String,String> of exposure settings as a list of exposureSetting
 * elements and reads that list back into a map. marshal wraps the map in the nested list type, and
 * unmarshal calls its toMap.
 */
package com.pb.spectrum.platform.server.config.api.webservice.jaxb;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ExposureSettingsMapXmlAdapter extends XmlAdapter<ExposureSettingsMapXmlAdapter.ExposureSettingsDefinitionPropertyList, Map<String, String>> {
    @Override
    public Map<String, String> unmarshal(ExposureSettingsDefinitionPropertyList v) throws Exception {
        // If the XML repeats a setting name, only its last value reaches the map.
        return v.toMap();
    }

    @Override
    public ExposureSettingsDefinitionPropertyList marshal(Map<String, String> v) throws Exception {
        return new ExposureSettingsDefinitionPropertyList(v);
    }


    /**
     * Gives the wrapper the XML type name ExposureSettings. JAXB needs the no-argument constructor
     * to create the wrapper when reading, and the getter and setter put the inherited list under
     * the exposureSetting element name.
     */
    @XmlType(name="ExposureSettings")
    static class ExposureSettingsDefinitionPropertyList extends DefinitionPropertyList {
        public ExposureSettingsDefinitionPropertyList() {
            super();
        }

        public ExposureSettingsDefinitionPropertyList(Map<String, String> properties) {
            super(properties);
        }

        @XmlElement(name="exposureSetting")
        public List<DefinitionProperty> getProperties() {
            return properties;
        }

        public void setProperties(List<DefinitionProperty> properties) {
            this.properties = properties;
        }
    }
}
