/*
 * Holds a list of named DataEntry items as the JAXB form of a data map, and turns it back into a
 * plain Java map on request by unwrapping each entry's own ValueEntry.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Entry class used for creating a DataMap for marshalling
 */

@XmlType(name = "DataMap")
@XmlRootElement(name = "data_map")
public class DataMapEntry extends ValueEntry
{
    private List<DataEntry> entries;

    /**
     * Get data map entries
     * @return data map entries
     */

    @XmlElementWrapper(name = "data_entries")
    @XmlElement(name = "data_entry")
    public List<DataEntry> getEntries()
    {
        return entries;
    }

    /**
     * Set data map entries
     * @param entries data map entries
     */
    public void setEntries(List<DataEntry> entries)
    {
        this.entries = entries;
    }

    /**
     * Builds a new HashMap on each call, so changes to the result do not reach the entries.
     */
    private Map<String, Object> toMap()
    {
        Map<String, Object> map = new HashMap<String, Object>();
        if(entries != null)
        {
            for(DataEntry entry : entries)
            {
                ValueEntry value = entry.getValue();
                // Entries with no value are left out of the map rather than stored as null.
                if(value != null)
                {
                    // Nested values unwrap recursively; a later entry with the same name
                    // overwrites an earlier one.
                    map.put(entry.getName(), value.value());
                }
            }
        }
        return map;
    }

    @Override
    public Object value()
    {
        return toMap();
    }
}
