/*
 * Contract for building a Spring WebApplicationInitializer for a given servlet context.
 */
package com.g1.dcg.server.security.web;

import javax.servlet.ServletContext;

import org.springframework.web.WebApplicationInitializer;

public interface WebApplicationInitializerFactory {
	public WebApplicationInitializer create(ServletContext servletContext);
}
