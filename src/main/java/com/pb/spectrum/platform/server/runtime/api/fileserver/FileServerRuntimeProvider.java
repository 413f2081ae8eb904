package com.pb.spectrum.platform.server.runtime.api.fileserver;

import com.pb.spectrum.api.fileserver.DirectoryItem;

import java.io.IOException;
import java.net.URL;
import java.util.List;

/** Provides services to browse directory structure in file servers **/
public interface FileServerRuntimeProvider {

    /**
     * List all items within a specific path (directory) within a file server
     *
     * @param path       The directory path
     * @param filter Optional filter pattern
     * @param access  "read", "write" or a combination
     * @return list of directory items
     */
    List<DirectoryItem> findDirectoryItems(String path, String filter, String access) throws FileServerRuntimeException;

    /**
     * Like a plain findDirectoryItems() but intended for administrative browse of file server paths (throws possible runtime security exceptions).
     * Parameters are the same.
     */
    List<DirectoryItem> administrativeFindDirectoryItems(String path, String filter, String access) throws FileServerRuntimeException;

    /**
     * A test to connect to supplied file server url.
     */
    boolean testConnection(String url) throws IOException;

    /**
     * Get a list of available file server descriptors
     *
     * @return a list of available file servers
     */
    List<FileServerDescriptor> listFileServers();

    /**
     * Get FileServerDescriptor instance for the given URL
     */
    FileServerDescriptor getFileServerDescriptor(URL url);

}
