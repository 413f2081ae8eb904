/*
 * Declares operations on access control entries keyed by a type string and an id. They cover
 * registering a type's permission bitmask, creating, moving, renaming, copying and deleting
 * entries, setting defaults and checking permissions. When these methods are called through Spring
 * Integration messaging, each @Header parameter is bound to the message header of that name.
 */
package com.pb.spectrum.platform.server.config.api.acl;

import java.util.Map;

import org.springframework.integration.annotation.Header;

public interface AclConfigurationProvider {
    String PLATFORM_ACL_PREFIX = "Platform.";
    /**
     * Resource connection ACL types begin with this prefix, for example Resource Connection.Data
     * Source.
     */
    String CONNECTION_ACL_PREFIX = "Resource Connection.";
    String METADATA_INSIGHTS_ACL_PREFIX = "Metadata Insights.";

    void registerType(@Header("type") String type, @Header("availableBitmaskPermissions") int availableBitmaskPermissions, @Header("readOnly") boolean readOnly);

    void unregisterType(@Header("type") String type);

    void createAce(@Header("type") String type, @Header("id") String id);

    void createAce(@Header("type") String type, @Header("id") String id, @Header("parentId") String parentId);

    void createAce(@Header("type") String type, @Header("id") String id, @Header("parentId") String parentId, @Header("canHaveChildren") boolean canHaveChildren);

    void updateParent(@Header("type") String type, @Header("id") String id, @Header("newParentId") String newParentId);

    void renameAce(@Header("type") String type, @Header("id") String id, @Header("newId") String newId);

    void copyAce(@Header("type") String type, @Header("id") String id, @Header("newId") String newId, @Header("newParentId") String newParentId);

    void deleteAce(@Header("type") String type, @Header("id") String id);

    void setSidDefaults(@Header("name") String sid, @Header("principal") boolean principal, Map<String, Integer> defaultMap);

    boolean hasPermission(String securableType, String identifier, int permission);

    /**
     * Unlike the map form above, this sets one securable type's default bitmask and has no header
     * bindings.
     */
    void setSidDefaults(String sid, boolean principal, String securableType, int defaultBitmask);
}
