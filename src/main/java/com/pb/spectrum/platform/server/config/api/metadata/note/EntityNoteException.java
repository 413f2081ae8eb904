/*
 * Checked exception for entity note failures; each constructor hands its message, its cause or
 * both straight to the matching Exception constructor.
 */
package com.pb.spectrum.platform.server.config.api.metadata.note;

/**
 * Exception class for errors relating to {@link EntityNoteProvider}
 */
public class EntityNoteException extends Exception {
    public EntityNoteException() {
        super();
    }

    public EntityNoteException(String message) {
        super(message);
    }

    public EntityNoteException(Throwable cause) {
        super(cause);
    }

    public EntityNoteException(String message, Throwable cause) {
        super(message, cause);
    }
}
