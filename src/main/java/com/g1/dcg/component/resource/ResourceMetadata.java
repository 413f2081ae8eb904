package com.g1.dcg.component.resource;

/** Describes the resources a {@link ResourceManager} is created for. */
public interface ResourceMetadata {
}
