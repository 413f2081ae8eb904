/*
 * Stores name/value pairs as a list of DefinitionProperty and converts them to and from a
 * Map<String, String>. It is the shared base for the list types that the map adapters marshal.
 */
package com.pb.spectrum.platform.server.config.api.dataflow.jaxb;

import com.pb.spectrum.platform.server.config.api.dataflow.DefinitionProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlTransient;

/**
 * JAXB does not map this base class itself, so the XML type names and element names come from each
 * subclass.
 */
@XmlTransient
public abstract class DefinitionPropertyList { 
    protected List <DefinitionProperty> properties = new ArrayList <> ();
    
    public DefinitionPropertyList() { 
    }
    
    public DefinitionPropertyList (Map <String, String> properties) { 
        for (String key: properties.keySet ()) { 
            this.properties.add(new DefinitionProperty (key, properties.get (key)));
        }
    }
    
    public Map <String, String> toMap() { 
        Map <String, String> properties = new HashMap<>();
        // If a name appears more than once in the list, the later entry wins, so [a=1, a=2]
        // becomes {a=2}.
        for (DefinitionProperty property: this.properties) { 
            properties.put (property.getName (), property.getValue ());
        }
        return properties;
    }
    
}
