/*
 * Gives dataflow inputs and outputs identity by id. Two of them are equal only when they have the
 * same concrete class and equal ids.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.api.persistence.Id;

import java.io.Serializable;
import java.util.Objects;

/**
 * The base of a dataflow's inputs and outputs.
 */
public abstract class DataflowInterfaceDefinition implements Serializable
{
    /**
     * The annotation asks for generation. Until the id is set it is null, and two objects of one
     * class that both have null ids compare equal.
     */
    @Id(autoGenerate = true)
    private String id;

    public DataflowInterfaceDefinition()
    {
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        return Objects.equals(id, ((DataflowInterfaceDefinition) o).id);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(id);
    }
}
