/*
 * Persisted dataflow interface for an output, identified by dataflowOutputId and holding an
 * embedded input port. Equality and hashing build on the superclass versions.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;

import java.util.Objects;

@NodeEntity(name = "DataflowOutput")
public class DataflowOutputDefinition extends DataflowInterfaceDefinition
{
    @Property(name = "dataflowOutputId")
    private String dataflowOutputId;

    /**
     * The port relationship is declared INCOMING and EMBEDDED, the reverse direction of the input
     * definition's outputPort link.
     */
    @Relationship(type = "inputPort", direction = Relationship.Direction.INCOMING, lifecycle = Relationship.Lifecycle.EMBEDDED)
    private DataflowInputPortDefinition inputPort;

    public DataflowOutputDefinition()
    {
    }

    public DataflowOutputDefinition(String dataflowOutputId)
    {
        this.dataflowOutputId = dataflowOutputId;
    }

    public String getDataflowOutputId()
    {
        return dataflowOutputId;
    }

    public void setDataflowOutputId(String dataflowOutputId)
    {
        this.dataflowOutputId = dataflowOutputId;
    }

    public DataflowInputPortDefinition getInputPort()
    {
        return inputPort;
    }

    public void setInputPort(DataflowInputPortDefinition inputPort)
    {
        this.inputPort = inputPort;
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
        // Inherited state must match first, so outputs alike in id and port can still differ.
        if(!super.equals(o))
        {
            return false;
        }

        DataflowOutputDefinition that = (DataflowOutputDefinition) o;

        return Objects.equals(this.dataflowOutputId, that.dataflowOutputId) &&
               Objects.equals(this.inputPort, that.inputPort);
    }

    @Override
    public int hashCode()
    {
        // Including super.hashCode keeps the hash consistent with equals.
        return Objects.hash(super.hashCode(), dataflowOutputId, inputPort);
    }

    @Override
    public String toString()
    {
        // Only this class's two fields are printed; superclass state is left out.
        return "DataflowOutputDefinition{" +
               "dataflowOutputId='" + dataflowOutputId + '\'' +
               ", inputPort=" + inputPort +
               '}';
    }
}
