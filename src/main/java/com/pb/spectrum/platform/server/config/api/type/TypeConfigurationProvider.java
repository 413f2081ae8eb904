/*
 * Contract for adding a type configuration and removing one by a type string.
 */
package com.pb.spectrum.platform.server.config.api.type;

public interface TypeConfigurationProvider {
    void register(TypeConfiguration typeConfiguration);

    void unregister(String type);
}
