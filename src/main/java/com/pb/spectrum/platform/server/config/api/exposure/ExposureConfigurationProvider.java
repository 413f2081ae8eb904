package com.pb.spectrum.platform.server.config.api.exposure;

import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.versioning.Version;

import java.util.Collection;

/**
 * Access the dataflow exposed configuration settings.
 */
public interface ExposureConfigurationProvider {

	/**
	 * Get all of the exposure configuration data for entities of a specific type.
	 * @param type of the entity the descriptors are related to.
	 * @return the collection of descriptors
	 * @throws ExposureConfigurationException thrown if an error occurs retrieving the exposure configuration data.
	 */
	public Collection<ExposedEntityDescriptor> listExposedEntityDescriptors(EntityType type) throws ExposureConfigurationException;

	/**
	 * Get all exposed entities of the given type
	 * @param type of flow being requested
	 * @return the collection of versions of the entities that are exposed
	 * @throws ExposureConfigurationException when the exposure information cannot be loaded
	 */
	public Collection<Version> listExposedEntities(EntityType type) throws ExposureConfigurationException;

	/**
	 * Get an exposed entity for an entity
	 * @return the entity
	 * @throws ExposureConfigurationException if the entity could not be loaded or there are no exposure configuration data for it.
	 */
	public Version getExposedEntity(final String id, EntityType type) throws ExposureConfigurationException;
}
