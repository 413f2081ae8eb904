package com.pb.spectrum.platform.server.config.api.metadata.entity;

/**
 * Thrown when an {@link EntityBrowserProvider} cannot perform an operation.
 */
public class EntityException extends Exception {
}
