package com.pb.spectrum.platform.server.runtime.api.fileserver;

/** Thrown by {@link FileServerRuntimeProvider} in case of security-related problems */
public class FileServerAccessViolationException extends FileServerRuntimeException {

    /**
     * Only a message-and-cause constructor exists here, so a cause must always be passed.
     */
    public FileServerAccessViolationException(String message, Throwable cause) {
        super(message, cause);
    }
}
