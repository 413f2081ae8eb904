/*
 * Spring factory bean that creates one ResourceManager on first request and returns that same
 * instance until close. To build it, the code looks up the bean named RESOURCE_MANAGER_FACTORY in
 * the application context and passes it the configured resource metadata. Spring must inject the
 * context before getObject is first called. close releases the manager and clears it, so the next
 * request builds a new one.
 */
package com.g1.dcg.component.resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ResourceManagerFactoryBean implements FactoryBean<ResourceManager>, ApplicationContextAware {
	public static final String RESOURCE_MANAGER_FACTORY = "_resourceManagerFactory";
	
	private static final Log log = LogFactory.getLog(ResourceManagerFactoryBean.class);

    private ResourceMetadata resourceMetadata;
    private ApplicationContext applicationContext;

	private ResourceManager resourceManager;
	
	public ResourceManagerFactoryBean() {
	}
	
	public void setResourceMetadata(ResourceMetadata resourceMetadata) {
		this.resourceMetadata = resourceMetadata;
	}

    public void close() throws ResourceException {
        if (resourceManager != null) {
            resourceManager.close();
            resourceManager = null;
        }
    }

	@Override
	public ResourceManager getObject() throws Exception {
		return getResourceManager();
	}

	@Override
	public Class<? extends ResourceManager> getObjectType() {
		return ResourceManager.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
	
	protected ResourceManager getResourceManager() throws ResourceException {
		if (resourceManager == null) {
			if(log.isDebugEnabled()) {
				log.debug("Creating resource manager from application context for bean factory");
			}
			// Fails if the context has not been set yet, and the bean found must be a
			// ResourceManagerFactory or the cast throws.
			ResourceManagerFactory resourceManagerFactory = (ResourceManagerFactory) applicationContext.getBean(RESOURCE_MANAGER_FACTORY);
			resourceManager = resourceManagerFactory.create(resourceMetadata);
			// If the factory returns null, an IllegalArgumentException is thrown and nothing is
			// cached, so the next call tries the lookup again.
			if (resourceManager == null) {
				throw new IllegalArgumentException("Unable to locate Resource Manager Factory");
			}
		}
		return resourceManager;
	}

}
