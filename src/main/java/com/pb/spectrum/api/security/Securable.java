package com.pb.spectrum.api.security;

import java.io.Serializable;
import java.util.List;

/**
 * An entity secured by access control entries: its identifier and type name, and its permissions.
 */
public abstract class Securable implements Serializable {

    private List<Ace> permissions;

    public abstract Serializable getIdentifier();

    public abstract String getType();

    public List<Ace> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Ace> permissions) {
        this.permissions = permissions;
    }
}
