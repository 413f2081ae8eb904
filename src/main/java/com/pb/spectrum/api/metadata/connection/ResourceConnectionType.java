/*
 * A serializable bean pairing a type key with a display name, built empty and then filled by
 * setters, or given both values at once; equals, hashCode and toString all use both fields.
 */
package com.pb.spectrum.api.metadata.connection;

import java.io.Serializable;
import java.util.Objects;

/**
 * The type of a resource connection: its type key and its display name.
 */
public class ResourceConnectionType implements Serializable
{
    private String type;
    private String name;

    public ResourceConnectionType()
    {
    }

    public ResourceConnectionType(String type, String name)
    {
        this.type = type;
        this.name = name;
    }

    public String getType()
    {
        return type;
    }

    /**
     * The setters change fields that hashCode reads, so an instance changed while it is a hash set
     * member or map key can no longer be found there.
     */
    public void setType(String type)
    {
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // instanceof, unlike getClass, lets a subclass instance equal a base instance with the
        // same type and name; null fails this test too.
        if (!(o instanceof ResourceConnectionType))
        {
            return false;
        }
        ResourceConnectionType that = (ResourceConnectionType) o;
        // Either field may be null; Objects.equals treats two nulls as equal.
        return Objects.equals(type, that.type) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal instances hash alike.
        return Objects.hash(type, name);
    }

    @Override
    public String toString()
    {
        return "ResourceConnectionType{type='" + type + "', name='" + name + "'}";
    }
}
