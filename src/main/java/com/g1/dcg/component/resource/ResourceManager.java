package com.g1.dcg.component.resource;

/** The resources of a component, handed out by the server's {@link ResourceManagerFactory}. */
public interface ResourceManager {

	void close() throws ResourceException;
}
