/*
 * Unchecked exception that records the refused user, the entity id and type, and the permission,
 * both in getters and in the message.
 */
package com.pb.spectrum.api.security;

import java.io.Serializable;

/**
 * Product security {@code RuntimeException} thrown when an object access has been denied.
 */
public class ProductSecurityAccessDeniedException extends RuntimeException {
    private String username;
    private Serializable id;
    private String type;
    private ProductSecurityPermission permission;

    public ProductSecurityAccessDeniedException(String username, Serializable id, String type, ProductSecurityPermission permission) {
        // Builds the message from permission.getSymbol(), so a null permission throws
        // NullPointerException here; user1 denied WRITE on id 42 of type car gives "Access denied
        // for user1: id=42, type=car, permission=W".
        super("Access denied for " + username + ": id=" + id + ", type=" + type + ", permission=" + permission.getSymbol());

        this.username = username;
        this.id = id;
        this.type = type;
        this.permission = permission;
    }

    public String getUsername() {
        return username;
    }

    public Serializable getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public ProductSecurityPermission getPermission() {
        return permission;
    }
}
