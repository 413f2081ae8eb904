package com.pb.spectrum.api.metadata.connection.config;

/**
 * Configures the resource connections of one connection type.
 */
public interface ResourceConnectionConfigurator {
}
