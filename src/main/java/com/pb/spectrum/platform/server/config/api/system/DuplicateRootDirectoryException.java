package com.pb.spectrum.platform.server.config.api.system;

/**
 * Indicates that a duplicate root directory was added to a managed file system
 */
public class DuplicateRootDirectoryException extends LocalSystemConfigurationException {

	/**
     * Creates a new instance
     *
     * @param message explanation of problem
     */
    public DuplicateRootDirectoryException(String message) {
        // A separate subtype lets callers tell a duplicate root apart from other configuration
        // failures.
        super(message);
    }

}
