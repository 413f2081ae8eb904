/*
 * Unchecked exception for graph storage failures, built from a message, a cause or both, so
 * callers need not declare it.
 */
package com.pb.spectrum.api.persistence.graph;

public class GraphPersistenceException extends RuntimeException {
    public GraphPersistenceException(String message) {
        super(message);
    }

    public GraphPersistenceException(Throwable throwable) {
        super(throwable);
    }

    public GraphPersistenceException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
