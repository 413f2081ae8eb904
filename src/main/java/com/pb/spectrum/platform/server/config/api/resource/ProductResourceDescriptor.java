/*
 * Serializable value that pairs a resource name with a remote server id. Both fields are fixed by
 * the constructor, and the no-argument form leaves both null.
 */
package com.pb.spectrum.platform.server.config.api.resource;

import java.io.Serializable;
import java.util.Objects;

public class ProductResourceDescriptor implements Serializable
{

    private String name;
    private String remoteServerId;

    public ProductResourceDescriptor() {

    }

    public ProductResourceDescriptor(String name, String remoteServerId)
    {
        this.name = name;
        this.remoteServerId = remoteServerId;
    }

    public String getName()
    {
        return name;
    }

    public String getRemoteServerId()
    {
        return remoteServerId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductResourceDescriptor that = (ProductResourceDescriptor) o;
        // Equality and hashing both use the name and the remoteServerId. The same name on two
        // different servers therefore gives two distinct descriptors, and a null field equals only
        // another null.
        return Objects.equals(name, that.name) &&
                Objects.equals(remoteServerId, that.remoteServerId);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(name, remoteServerId);
    }
}
