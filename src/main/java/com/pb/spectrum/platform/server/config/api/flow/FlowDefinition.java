/*
 * Holds the persisted id, name and entity type shared by flow entities. The name-and-type
 * constructor passes a null id to the full constructor.
 */
package com.pb.spectrum.platform.server.config.api.flow;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Property;

import java.io.Serializable;

/**
 * The base of a named flow entity: a dataflow or a process flow.
 */
public abstract class FlowDefinition implements Serializable {

    /**
     * The annotation does not request generation. Of the constructors, only the three-argument
     * form sets a non-null id.
     */
    @Id
    private String id;

    @Property(name = "name")
    private String name;

    @Property(name = "entityType")
    private EntityType entityType;

    public FlowDefinition() {
    }

    public FlowDefinition(String name, EntityType entityType) {
        this(null, name, entityType);
    }

    public FlowDefinition(String id, String name, EntityType entityType) {
        this.id = id;
        this.name = name;
        this.entityType = entityType;
    }
}
