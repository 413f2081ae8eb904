/*
 * Contract for deciding, from the user name alone, whether a user is allowed.
 */
package com.g1.dcg.server.security;

public interface UserDetailsFilter {
	public boolean allows(String userName);
}
