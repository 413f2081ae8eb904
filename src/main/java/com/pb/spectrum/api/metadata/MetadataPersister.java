package com.pb.spectrum.api.metadata;

/**
 * A generic metadata persister for a particular entity.
 */
public interface MetadataPersister<T>
{

	/**
	 * Persists the entity.
	 */
	void persist(T entity);
	
	/**
	 * Removes the entity.
	 */
	void remove(T entity);
}
