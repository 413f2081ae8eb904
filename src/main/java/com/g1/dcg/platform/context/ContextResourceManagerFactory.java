package com.g1.dcg.platform.context;

import org.springframework.context.ApplicationContext;

/** Server bean {@link ContextResourceManagerFactoryBean#CONTEXT_RESOURCE_MANAGER_FACTORY}; implemented by the platform server. */
public interface ContextResourceManagerFactory
{
	ContextResourceManager create(String resourceName, String productName, ApplicationContext applicationContext);
}
