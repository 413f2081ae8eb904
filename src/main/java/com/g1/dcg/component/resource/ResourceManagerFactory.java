package com.g1.dcg.component.resource;

/** Server bean {@link ResourceManagerFactoryBean#RESOURCE_MANAGER_FACTORY}; implemented by the platform server. */
public interface ResourceManagerFactory {

	ResourceManager create(ResourceMetadata resourceMetadata) throws ResourceException;
}
