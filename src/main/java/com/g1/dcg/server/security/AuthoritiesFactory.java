/*
 * Contract for turning one role name, or a set of role names, into Spring Security granted
 * authorities.
 */
package com.g1.dcg.server.security;

import java.util.Collection;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;

public interface AuthoritiesFactory {
	public Collection<? extends GrantedAuthority> create(Set<String> roleNames);

	public Collection<? extends GrantedAuthority> create(String roleName);
}
