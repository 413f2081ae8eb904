package com.pb.spectrum.api.security;

import java.util.Collection;

/**
 * This component handles operations to configure ACLs to secure instances of {@link ControlledEntity}s.
 */
public interface ProductAclManager {
    /**
     * Masks taken and returned here are bit sets of ProductSecurityPermission values, and
     * ProductSecurityPermission.convert moves between the two forms, e.g. READ and WRITE give
     * 0x03, and 0x03 gives them back. Each typeName must match the name given to
     * ProductSecurityManager.registerControlledEntityType, as Ace.setTypeName also requires. An
     * Ace carries a grant mask and a deny mask, so an entry holds denied permissions apart from
     * granted ones. When setPermissions is called with cascade true, child objects of the entity
     * inherit the mask as well; with false, only that object changes. Every operation here reports
     * failure through the checked ProductSecurityException.
     */
    public static final String BEAN_NAME = "Platform.ProductAclManager";

    /**
     * Returns the permission bit mask (read, write, create, delete, admin, execute) for this entity.
     *
     * @param typeName the "java type name" of the type of entity of which to check permissions
     * @param id       the unique id associated to the object
     * @return the permission bit mask
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public int getPermissions(String typeName, String id) throws ProductSecurityException;

    /**
     * Sets the permissions described by the passed {@link Securable}.
     *
     * @param sel the securable holding the permissions
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public void setPermissions(Securable sel) throws ProductSecurityException;


    /**
     * Returns the permission bit mask for an entity.
     *
     * @param typeName  - the "java type name" of the type of entity of which to check permissions
     * @param parent    - parent flag
     * @param classId   - key to "What" id type (example: "car", "person", "building", etc).
     * @param id        - the unique id associated to the object
     *
     * @return the permission bit mask
     *
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public int getPermissions(String typeName, boolean parent, String classId, String id) throws ProductSecurityException;

    /**
     * Set permissions for a Sid on a particular entity.
     *
     * @param sid              - the security identifier such as a user or role
     * @param cascade          , true = let all child objects of this object inherit the permissions as well; false=set just
     *                         for this object
     * @param typeName         - the "java type name" of the type of entity of which to check permissions
     * @param id               - id of the object of interest
     * @param mask             the set of permissions
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public void setPermissions(String sid, boolean cascade, String typeName, String id, int mask) throws ProductSecurityException;

    /**
     * Sets the permissions of the user based on the passed collection of {@link com.pb.spectrum.api.security.Ace}.
     *
     * @param user    the user
     * @param cascade cascade flag
     * @param sels    the {@code ACE}s holding the permissions
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public void setPermissions(String user, boolean cascade, Collection<Ace> sels) throws ProductSecurityException;

    /**
     * Lists the permission overrides for the given entity type.
     *
     * @param classId - key to "What" id type (example: "car", "person", "building", etc).
     * @param cascade - cascade flag
     * @return all overrides
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public Collection<Ace> getPermissionOverrides(String classId, boolean cascade) throws ProductSecurityException;

    /**
     * Lists the permission overrides of a user for the given entity type.
     *
     * @param typeName - key to "What" id type (example: "car", "person", "building", etc).
     * @param cascade  - cascade flag
     * @param user     - the user
     * @return the entries for that user
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public Collection<Ace> getPermissionOverrides(String typeName, boolean cascade, String user) throws ProductSecurityException;

    /**
     * Get a collection of securable entities
     *
     * @param typeName - key to "What" id type (example: "car", "person", "building", etc).
     * @return the collection of listed entities
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public Collection<ControlledEntity> getEntities(String typeName) throws ProductSecurityException;
}
