/*
 * Persisted dataflow interface for an input, identified by dataflowInputId and holding an embedded
 * output port. Equality and hashing extend the superclass versions with these two fields.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;

import java.util.Objects;

@NodeEntity(name = "DataflowInput")
public class DataflowInputDefinition extends DataflowInterfaceDefinition
{
    @Property(name = "dataflowInputId")
    private String dataflowInputId;

    /**
     * Held through an "outputPort" relationship marked EMBEDDED; the output definition links its
     * port with an INCOMING relationship instead.
     */
    @Relationship(type = "outputPort", lifecycle = Relationship.Lifecycle.EMBEDDED)
    private DataflowOutputPortDefinition outputPort;

    public DataflowInputDefinition()
    {
    }

    public DataflowInputDefinition(String dataflowInputId)
    {
        this.dataflowInputId = dataflowInputId;
    }

    public String getDataflowInputId()
    {
        return dataflowInputId;
    }

    public void setDataflowInputId(String dataflowInputId)
    {
        this.dataflowInputId = dataflowInputId;
    }

    public DataflowOutputPortDefinition getOutputPort()
    {
        return outputPort;
    }

    public void setOutputPort(DataflowOutputPortDefinition outputPort)
    {
        this.outputPort = outputPort;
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
        // Superclass fields are compared first, so two inputs with the same id and port but
        // different inherited state are unequal.
        if(!super.equals(o))
        {
            return false;
        }

        DataflowInputDefinition that = (DataflowInputDefinition) o;

        return Objects.equals(this.dataflowInputId, that.dataflowInputId) &&
               Objects.equals(this.outputPort, that.outputPort);
    }

    @Override
    public int hashCode()
    {
        // Mixing in super.hashCode keeps hashing consistent with equals, which also checks
        // superclass state.
        return Objects.hash(super.hashCode(), dataflowInputId, outputPort);
    }

    @Override
    public String toString()
    {
        // Prints only this class's fields; inherited state is left out.
        return "DataflowInputDefinition{" +
               "dataflowInputId='" + dataflowInputId + '\'' +
               ", outputPort=" + outputPort +
               '}';
    }
}
