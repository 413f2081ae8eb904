/*
 * Contract for web authentication. It names the client of an HTTP request and supplies the Spring
 * Session repository for a servlet context. It also registers a servlet context, and registers or
 * unregisters web service authentication configurations.
 */
package com.g1.dcg.server.security.web;

import com.pb.spectrum.api.security.WebserviceAuthenticationConfiguration;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.session.ExpiringSession;
import org.springframework.session.SessionRepository;

public interface WebAuthenticationManager {
	String getClientName(HttpServletRequest request);
	
	SessionRepository<ExpiringSession> getSessionRepository(ServletContext servletContext);
	
	void register(ServletContext servletContext);
	
	void register(WebserviceAuthenticationConfiguration configuration);
	
	void unregister(WebserviceAuthenticationConfiguration configuration);
}
