package com.pb.spectrum.api.security;

import java.util.Collection;
import java.util.Set;

/**
 * Provides secure access to the product's individual resources.
 */
public interface ProductSecurityManager {
    /**
     * Bean name for looking up the implementation. The entity type names given to
     * registerControlledEntityType are the type keys that the entity, permission and filter calls
     * take, and Ace.getTypeName must match them exactly. Permission checks come in two forms.
     * hasPermission answers with a boolean. checkPermission throws the unchecked
     * ProductSecurityAccessDeniedException, which callers need not declare or catch. Both act for
     * the current logged-in user, as do hasAnyRole and filterCollection. filterCollection returns
     * nothing, so its outcome can only show in the collection passed in. The
     * createControlledEntity overloads differ only in which of parentId and inheritPermissions
     * they are given. renameControlledEntity changes the id an entity is known by, so later calls
     * must use newName. unregisterControlledEntityType also deletes every controlled entity of
     * that type. Failed logins arrive as ProductAuthenticationException, a subclass of
     * ProductSecurityException.
     */
    public final static String BEAN_NAME = "Platform.ProductSecurityManager";

    /**
     * Logs in a user with the given username and password,
     *
     * @param username
     * @param password
     * @throws com.pb.spectrum.api.security.ProductAuthenticationException
     *          if the authentication fails.
     */
    public void login(String username, String password) throws ProductAuthenticationException;

    /**
     * @return the name of the current logged in user.
     */
    public String getCurrentLoggedInUsername();

    /**
     * @return the token of the current logged in user.
     */
    public String getCurrentLoggedInToken();

    /**
     * @return the system token.
     */
    public String getSystemToken();

    /**
     * Fetches all user accounts known to the system
     *
     * @return a {@code Collection} of user details
     */
    public Collection<AccountInfo> listUsers();

    /**
     * Lists role for a user.
     *
     * @param username
     * @return a set
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public Set<String> listUserRoles(String username) throws ProductSecurityException;


    /**
     * Sets role for a user.
     *
     * @param username
     * @param roles
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public void setUserRoles(String username, Set<String> roles) throws ProductSecurityException;


    /**
     * Changes the password for the given user account
     *
     * @param username    user ID
     * @param newPassword
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public void changePassword(String username, String newPassword) throws ProductSecurityException;


    /**
     * Registers an entity type for security.
     *
     * @param entityType            entity type
     * @param supportedPermissions the permissions supported by the entity type
     */
    public void registerControlledEntityType(String entityType, ProductSecurityPermission... supportedPermissions);

    /**
     * Unregister the specified entity type and delete all controlled entities of that type
     *
     * @param entityType
     * @throws com.pb.spectrum.api.security.ProductSecurityException
     */
    public void unregisterControlledEntityType(String entityType) throws ProductSecurityException;

    /**
     * Creates a new {@code ControlledEntity}.
     *
     * @param entityType           the "java type name" of the entity to be created (example: "car", "person",
     *                             "building", etc).
     *                             <p>The returned value must match exactly the entity type name that is registered
     *                             with the security component.</p>
     * @param id                   the unique id for this newly created object
     * @param parentId             the id of the parent object within the access control list
     * @param inheritPermissions   whether the entity inherits the permissions of its parent
     */
    public void createControlledEntity(String entityType, String id, String parentId, boolean inheritPermissions);

    /**
     * Creates a controlled entity with the specified type, id and permissions inheritance flag.
     *
     * @param type
     * @param id
     * @param inheritPermissions
     */
    public void createControlledEntity(String type, String id, boolean inheritPermissions);

    /**
     * Creates a controlled entity with the specified type and id.
     *
     * @param type
     * @param id
     */
    public void createControlledEntity(String type, String id);

    /**
     * Creates a controlled entity with the specified type, id and parentId.
     *
     * @param type
     * @param id
     * @param parentId
     */
    public void createControlledEntity(String type, String id, String parentId);

    /**
     * Deletes a persisted controlled entity with the specified type and id.
     *
     * @param type
     * @param id
     */
    public void deleteControlledEntity(String type, String id);

    /**
     * Updates the parent of the controlled entity with the specified type and id.
     *
     * @param type     the type of the controlled entity to update
     * @param id       the id of the controlled entity to update
     * @param parentId the new parent id for the controlled entity with the specified type and id
     */
    public abstract void updateParent(String type, String id, String parentId);

    /**
     * Renames a persisted controlled entity with the specified type and id.
     *
     * @param type    the type of the controlled entity to rename
     * @param id      the id of the controlled entity to rename
     * @param newName the new id for the controlled entity with the specified type and id.
     */
    public void renameControlledEntity(String type, String id, String newName);

    /**
     * Copies the controlled entity with the specified type and source id to the target id.
     *
     * @param type
     * @param sourceId
     * @param targetId
     * @param parentId
     */
    public void copyControlledEntity(String type, String sourceId, String targetId, String parentId);

    /**
     * Adds a new role definition for the system.
     *
     * @param role the role definition
     */
    public void addRole(ProductSecurityRole role);

    /**
     * Lists the roles.
     *
     * @return a collection of role names
     */
    public Collection<String> listRoles();


    /**
     * Indicates whether the current user has any of the given roles.
     *
     * @param roles the role names
     * @return {@code true} if any of the roles is held
     */
    public boolean hasAnyRole(String... roles);

    /**
     * Indicates if the current user has the passed permission on the specified object.
     *
     * @param type       the "java type name" for the type of entity to check permissions
     * @param id         the id of the object
     * @param permission the permission to check against
     * @return {@code true} if the indicated permission is granted, otherwise return {@code false}
     */
    public boolean hasPermission(String type, String id, ProductSecurityPermission permission);

    /**
     * Validates whether the
     * {@link ProductSecurityPermission} is granted to the current logged user for the given entity. If the user does not have
     * that permission, an exception is thrown.
     *
     * @param type       the "java type name" for the type of entity to check permissions
     * @param id         the id of the object
     * @param permission the permission to check against
     * @throws com.pb.spectrum.api.security.ProductSecurityAccessDeniedException
     *          if the current user doesn't have permission.
     */
    public void checkPermission(String type, String id, ProductSecurityPermission permission)
            throws ProductSecurityAccessDeniedException;

    /**
     * Filters the given collection by the permission of the current user on each element.
     *
     * @param collection
     * @param type
     * @param permission
     * @param idRetrievalStrategy
     */
    public void filterCollection(Collection<?> collection, String type, ProductSecurityPermission permission, IdRetrievalStrategy idRetrievalStrategy);
}
