package com.pb.spectrum.platform.server.config.api.system;

import java.util.List;

/**
 * Provides access to local system configuration
 */
public interface LocalSystemConfigurationProvider {

    /**
     * ACL type for the platform server directory
     */
    String SERVER_DIRECTORY_ACL_TYPE = "Platform.Server Directory";

    /**
     * @return the list of root directories
     * @throws LocalSystemConfigurationException if a problem occurs accessing
     * the configuration
     */
    List<RootDirectory> getLocalSystemRootDirectories() throws LocalSystemConfigurationException;

    /**
     * Returns whether the provider has file system mounting enabled
     * @return true if file system mounting enabled, false otherwise
     */
    boolean isMountsEnabled();

    /**
     * Sets whether the provider has file system mounting enabled
     * @param mountsEnabled true if provider has file system mounting enabled, false otherwise
     */
    void setMountsEnabled(boolean mountsEnabled);

}
