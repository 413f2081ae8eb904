/*
 * Describes a role by name, optional parent role names and default permissions per entity type,
 * filled through chained setDefaults calls.
 */
package com.pb.spectrum.api.security;

import java.util.HashMap;
import java.util.Map;

/**
 * Product User Role representation
 */
public class ProductSecurityRole {

    private String name;
    private String[] parentRoles;
    private Map<String, ProductSecurityPermission[]> defaultPermissions = new HashMap<>();

    public ProductSecurityRole(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setParentRoles(String... roleNames) {
        this.parentRoles = roleNames;
    }

    public String[] getParentRoles() {
        return this.parentRoles;
    }

    public ProductSecurityRole setDefaults(String type, ProductSecurityPermission... permissions) {
        // A repeated type replaces its earlier permissions.
        this.defaultPermissions.put(type, permissions);
        return this;
    }

    public Map<String, ProductSecurityPermission[]> getDefaultPermissions() {
        // Returns a shallow copy: callers cannot change the role's entries, but the permission
        // arrays are shared.
        return new HashMap<>(defaultPermissions);
    }
}
