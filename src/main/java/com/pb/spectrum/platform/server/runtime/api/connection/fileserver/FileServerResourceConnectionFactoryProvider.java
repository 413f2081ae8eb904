package com.pb.spectrum.platform.server.runtime.api.connection.fileserver;

import com.pb.spectrum.api.fileserver.FileServer;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;

/**
 * Interface that file server handlers implement in order to create the appropriate FileServerResourceConnectionFactory
 */
public interface FileServerResourceConnectionFactoryProvider
{
    /**
      * Create a factory to establish a connection to the specified file-server
      *
      * @param fileServer The file-server connection details
      */
    public FileServerResourceConnectionFactory createFactory(FileServer fileServer) throws ResourceConnectionException;
}
