package com.pb.spectrum.api.persistence;

/** Reports a failure of the persistence layer. */
public class PersistenceException extends Exception {
    public PersistenceException(String message) {
        super(message);
    }

    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
