package com.pb.spectrum.platform.server.config.api.metadata.entity;

import java.util.Collection;

/**
 * Read-only view of entity types and their values. EntityTypeConfigurationProvider extends it with
 * registering and unregistering types per plugin id.
 */
public interface EntityBrowserProvider {
	/**
	 * Instructs a browser to list browseable entity types. The returned list is structured depending on inheritance of entities
	 * @return A list of browseable entity types. The returned list is structured depending on inheritance of entities. 
	 * Only Parent entities are shown for entities being involved into inheritance. 
	 * Children entities should be appended to parent entities in 'children' list.
	 * 
	 * @throws EntityException if an error occur while performing the operation
	 */
	Collection<EntityType> listEntityTypes() throws EntityException;
	
	/**
	 * Instructs a browser to return an entity type by its name
	 * @param name The name of an entity
	 * @return The entity type identified by its name
	 */
	EntityType getEntityType(String name) throws EntityException;

   /**
    * List entity values.
    * @param entityParameter entity parameter
    * @param first first index
    * @param size size
    * @return Result
    */
   Collection<EntityValue> listEntities(EntityParameter entityParameter, long first, long size) throws EntityException;
}
