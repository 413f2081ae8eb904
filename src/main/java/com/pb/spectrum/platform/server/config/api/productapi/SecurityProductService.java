package com.pb.spectrum.platform.server.config.api.productapi;

import com.g1.dcg.server.security.UserAccount;
import com.pb.spectrum.api.security.Ace;
import com.pb.spectrum.api.security.ProductSecurityException;
import com.pb.spectrum.api.security.ProductSecurityPermission;
import com.pb.spectrum.platform.server.config.api.account.AccountConfigurationException;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Account and role operations that a product exposes to the server. Permissions are exchanged as
 * plain ints for a product, entity type and entity id, or for a role, product and entity type.
 */
public interface SecurityProductService {

    /**
     * Implementations that do not override this report no roles for the current user. Callers get
     * an empty set here, never null, so an empty result does not by itself mean the user has no
     * roles.
     */
    default Set<String> listRolesForCurrentUser() throws AccountConfigurationException {
        // Collections.emptySet() is immutable, so callers must not add to the returned set.
        return Collections.emptySet();
    }
    
    /**
     * List the usernames
     *
     * @return
     */
    Set<String> listUsernames() throws AccountConfigurationException;

    /**
     * Get the username  account
     *
     * @param username
     * @return
     * @throws AccountConfigurationException
     */
    UserAccount getAccount(String username) throws AccountConfigurationException;

    /**
     * Add a username account
     *
     * @param userAccount
     * @throws AccountConfigurationException
     */
    void addAccount(UserAccount userAccount) throws AccountConfigurationException;

    /**
     * Update a username account
     *
     * @param userAccount
     * @throws AccountConfigurationException
     */
    void updateAccount(UserAccount userAccount) throws AccountConfigurationException;

    /**
     * Remove a username account
     *
     * @param username
     * @throws AccountConfigurationException
     */
    void removeAccount(String username) throws AccountConfigurationException;

    /**
     * Get the caller's permission to the product entity
     *
     * @param product
     * @param entityType
     * @param entityId
     * @return
     * @throws ProductSecurityException
     */
    int getUserPermissions(String product, String entityType, String entityId) throws ProductSecurityException;

    /**
     * Set the caller's permission to the product entity
     *
     * @param product
     * @param entityType
     * @param entityId
     * @param permission
     * @throws ProductSecurityException
     */
    void setUserPermissions(String product, String entityType, String entityId, int permission)
            throws ProductSecurityException;

    /**
     * @param username
     * @param acEs
     */
    void setAllUserPermissions(String username, Collection<Ace> acEs) throws ProductSecurityException;

    /**
     * Get the role permission to the product entity
     *
     * @param role
     * @param product
     * @param entityType
     * @return
     * @throws ProductSecurityException
     */
    int getRolePermissions(String role, String product, String entityType) throws ProductSecurityException;

    /**
     * Set the role's permissions to the product entity
     *
     * @param role
     * @param product
     * @param entityType
     * @param permission
     * @throws ProductSecurityException
     */
    void setRolePermissions(String role, String product, String entityType, int permission) throws ProductSecurityException;

    /**
     * List the product's role names
     *
     * @return
     */
    Collection<String> listRoles();

    /**
     * Set the default role permissions to apply to instance creation
     *
     * @param role
     * @param defaultPermissions
     * @throws ProductSecurityException
     */
    void setRoleDefaultPermissions(String role, Map<String, ProductSecurityPermission[]> defaultPermissions) throws ProductSecurityException;

    /**
     * Get the role's default permissions for tables and folder instances
     *
     * @param role
     * @return
     * @throws ProductSecurityException
     */
    Map<String, ProductSecurityPermission[]> getRoleDefaultPermissions(String role) throws ProductSecurityException;

    /**
     * List the product's entity types with default permissions
     *
     * @return
     * @throws ProductSecurityException
     */
    Collection<String> listEntityTypes() throws ProductSecurityException;
}
