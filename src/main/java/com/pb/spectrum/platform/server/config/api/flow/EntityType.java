package com.pb.spectrum.platform.server.config.api.flow;

/**
 * Types of flow entities.
 */
public enum EntityType {
    /**
     * Stored entity types are matched to these names by valueOf, so renaming a constant breaks
     * reading existing data.
     */
    Dataflow,
    ProcessFlow
}
