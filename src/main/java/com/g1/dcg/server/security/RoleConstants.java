/*
 * Fixed names for the superuser, admin, designer and integrator roles, held as interface constants
 * so that implementing classes can use them directly.
 */
package com.g1.dcg.server.security;

/*********************************************************************
 * Interface for holding role constants.
 ********************************************************************/
public interface RoleConstants {
	String SUPERUSER_ROLE = "superuser";
	String ADMIN_ROLE = "admin";
	String DESIGNER_ROLE = "designer";
	String INTEGRATOR_ROLE = "integrator";
}
