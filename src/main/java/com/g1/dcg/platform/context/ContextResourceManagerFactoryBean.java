/*
 * Spring factory bean that builds a ContextResourceManager. It looks up the factory registered as
 * "_contextResourceManagerFactory" in its own application context and passes it the configured
 * resource name, the context's display name as product name, and the context. Spring must inject
 * the application context before getObject is called, and isSingleton returns true.
 */
package com.g1.dcg.platform.context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ContextResourceManagerFactoryBean implements FactoryBean<ContextResourceManager>, ApplicationContextAware
{
	public static final String CONTEXT_RESOURCE_MANAGER_FACTORY = "_contextResourceManagerFactory";

	private static final Logger logger = LoggerFactory.getLogger(ContextResourceManagerFactoryBean.class);

	private String resourceName;
	private ApplicationContext applicationContext;

	public void setResourceName(final String resourceName)
	{
		this.resourceName = resourceName;
	}

	public ContextResourceManager getObject() throws Exception
	{
		final ClassLoader currentClassLoader = Thread.currentThread().getContextClassLoader();
		try
		{
			// The thread's context class loader is switched to the application context's loader
			// for the lookup and creation. It is restored in finally even if either step throws,
			// so the calling thread keeps its own loader.
			Thread.currentThread().setContextClassLoader(applicationContext.getClassLoader());

			final ContextResourceManagerFactory factory = (ContextResourceManagerFactory)applicationContext.getBean(CONTEXT_RESOURCE_MANAGER_FACTORY);
			final String productName = applicationContext.getDisplayName();
			logger.info("Creating context resource manager: {} {}", resourceName, productName);
			return factory.create(resourceName, productName, applicationContext);
		}
		finally
		{
			Thread.currentThread().setContextClassLoader(currentClassLoader);
		}
	}

	public Class<?> getObjectType()
	{
		return ContextResourceManager.class;
	}

	public boolean isSingleton()
	{
		return true;
	}

	public void setApplicationContext(final ApplicationContext applicationContext) throws BeansException
	{
		this.applicationContext = applicationContext;
	}
}
