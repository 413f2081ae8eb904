/*
 * Registry of metadata persisters built on MetadataPersisterProvider: persisters are added as
 * objects but removed by entity class and entity name.
 */
package com.pb.spectrum.platform.server.config.api.metadata;

import com.pb.spectrum.api.metadata.MetadataPersister;
import com.pb.spectrum.api.metadata.MetadataPersisterProvider;

/**
 * Registry of metadata persisters
 */
public interface PlatformMetadataConfigurationProvider extends MetadataPersisterProvider {

    void registerMetadataPersister(MetadataPersister metadataPersister);

    void unregisterMetadataPersister(Class<?> entityClass, String entityName);

}
