/*
 * Field transformer definition that holds a list of column mappings and never hands out null for
 * it.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ColumnMappingFieldTransformerDefinition")
public class ColumnMappingFieldTransformerDefinition extends FieldTransformerDefinition
{
    private List<ColumnMappingDefinition> columnMappings;

    /**
     * A null argument becomes an immutable empty list, so adding to what the getter then returns
     * throws. A non-null list is stored itself, not copied.
     */
    public void setColumnMappingDefinitions(List<ColumnMappingDefinition> columnMappings)
    {
        if (columnMappings != null)
        {
            this.columnMappings = columnMappings;
        }
        else
        {
            this.columnMappings = Collections.emptyList();
        }
    }

    public List<ColumnMappingDefinition> getColumnMappingDefinitions()
    {
        // columnMappings is null only until the setter runs. The fresh list returned in that case
        // is not kept, so anything added to it is lost.
        return (columnMappings != null) ? columnMappings : new ArrayList();
    }
}
