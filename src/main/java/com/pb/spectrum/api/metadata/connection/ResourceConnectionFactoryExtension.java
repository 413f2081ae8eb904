package com.pb.spectrum.api.metadata.connection;

/**
 * Has no methods; instances are passed by label to
 * ResourceConnectionProvider.registerFactoryExtension.
 */
public interface ResourceConnectionFactoryExtension
{
    // Marker interface for resource connection factory extensions.

}
