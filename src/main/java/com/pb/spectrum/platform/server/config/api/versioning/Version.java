/*
 * Base for versions, identified by id alone. Two versions are equal when they have the same
 * concrete class and equal ids. Jackson writes the concrete type by its logical name, so the
 * subclass can be chosen when reading.
 */
package com.pb.spectrum.platform.server.config.api.versioning;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.pb.spectrum.api.persistence.Id;

import java.io.Serializable;
import java.util.Objects;

/**
 * The base of a versioned entity's version: its identifier.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public abstract class Version implements Versionable, Serializable {

    @Id
    private String id;

    public String getId() {
        return id;
    }

    /**
     * hashCode depends on the id, so changing it while the object is stored in a hash set or map
     * breaks lookup.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return Objects.equals(id, ((Version) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
