package com.pb.spectrum.platform.server.config.api.fileserver;

import com.pb.spectrum.api.fileserver.FileServer;

import java.net.URL;
import java.util.Collection;

/**
 * Get FileServerConfiguration objects for uniquely named connections.
 */
public interface FileServerConfigurationProvider {

	/**
	 * Retrieve the fileserver connection identified by <code>connectionName</code>.
	 *
	 * @param connectionName is the name of the configuration to retrieve. Cannot be <code>null</code> or an empty string.
	 * @return the fileserver descriptor representing the connection.
	 * @throws FileServerConnectionNotFoundException thrown if a connection cannot be found.
	 */
	FileServerConnection getFileServerConnection(String connectionName) throws FileServerConnectionNotFoundException;

    /**
     * Registers a FileServer with the configuration provider, allowing it to be be looked up using a URL.
     *
     * @param fileServer is the FileServer to register.  Must not be <code>null</code>.
     */
    void registerFileServer(FileServer fileServer);

    /**
     * Unregisters a FileServer from the configuration provider.
     *
     * @param fileServer is the FileServer to unregister.  Must not be <code>null</code>.
     */
    void unregisterFileServer(FileServer fileServer);

    /**
     * Returns a FileServer instance to load data of the specified url.  The FileServer must have been
     * registered using registerFileServer(FileServer fileServer).
     *
     * @param uri is the URL that dictates which file server is returned.
     * @return a FileServer for the specified url.
     * @throws FileServerConfigurationException thrown if the FileServer cannot be located.
     */
    FileServer getFileServer(URL uri) throws FileServerConfigurationException;

    /**
     * Returns a collection of FileServer instances that have been registered.
     *
     * @return a collection of FileServer descriptors.
     */
    public Collection<FileServer> listFileServers();
}
