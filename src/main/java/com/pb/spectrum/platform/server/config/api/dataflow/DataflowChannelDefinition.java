/*
 * Persisted, serializable description of one dataflow channel: a generated store id, a channelId
 * that is indexed and serves as its XML ID, and an ordered list of field transformers. The field
 * initializer and the setter keep the transformer list non-null, and equality covers all three
 * fields.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.Indexes;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlID;

@NodeEntity(name = "DataflowChannel")
@Indexes({@Index(fields = "channelId")})
public class DataflowChannelDefinition implements Serializable
{
    @Id(autoGenerate = true)
    @Property(name = "id")
    private String id = null;

    @Property(name = "channelId")
    private String channelId;

    @Property(name = "fieldTransformers")
    private List<FieldTransformerDefinition> fieldTransformers = new ArrayList<>();

    public DataflowChannelDefinition()
    {
    }

    public DataflowChannelDefinition(String channelId)
    {
        this.channelId = channelId;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    // @XmlID makes channelId the key that JAXB @XmlIDREF references use to point at this channel,
    // so it must be unique within one document.
    @XmlID
    public String getChannelId()
    {
        return channelId;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }

    public void setFieldTransformers(List<FieldTransformerDefinition> fieldTransformers)
    {
        if (fieldTransformers != null)
        {
            // Copies the argument, so later changes to the caller's list do not reach this object.
            // A null argument gives an empty mutable list.
            this.fieldTransformers = new ArrayList<>(fieldTransformers);
        }
        else
        {
            this.fieldTransformers = new ArrayList<>();
        }
    }

    @XmlElementWrapper
    @XmlElement(name = "fieldTransformer")
    public List<FieldTransformerDefinition> getFieldTransformers()
    {
        return (fieldTransformers != null) ? fieldTransformers : new ArrayList<>();
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        DataflowChannelDefinition that = (DataflowChannelDefinition) o;

        // Equality includes the generated id, so two channels with the same channelId and
        // transformers but different ids are unequal. All fields are mutable, so changing one
        // after the object is placed in a hash collection hides it from lookup.
        return Objects.equals(this.id, that.id) &&
               Objects.equals(this.channelId, that.channelId) &&
               Objects.equals(this.fieldTransformers, that.fieldTransformers);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(id, channelId, fieldTransformers);
    }

    @Override
    public String toString()
    {
        return "DataflowChannelDefinition{" +
               "id='" + id + '\'' +
               ", channelId='" + channelId + '\'' +
               ", fieldTransformers=" + fieldTransformers +
               '}';
    }
}
