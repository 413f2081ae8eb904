package com.pb.spectrum.platform.server.runtime.api.connection.fileserver;

import com.pb.spectrum.api.fileserver.FileServer;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionFactory;

/**
 * Base class for factories which produce FileServer connections
 */
public abstract class FileServerResourceConnectionFactory implements ResourceConnectionFactory
{
    /**
     * Set only by the constructor and never replaced, so getFileServer returns the same instance
     * that was passed in. There is no null check, so a null argument is kept as null.
     */
    private FileServer fileServer;

    /**
     * Create a factory for the given FileServer
     * @param fileServer The FileServer
     */
    public FileServerResourceConnectionFactory(FileServer fileServer)
    {
        this.fileServer = fileServer;
    }
    
    /**
     * Return the FileServer connection
     * 
     * @return The file server
     */
    public FileServer getFileServer()
    {
        return fileServer;
    }
}
