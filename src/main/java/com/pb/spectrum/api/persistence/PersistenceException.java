package com.pb.spectrum.api.persistence;

/** Reports a failure of the persistence layer. */
public class PersistenceException extends Exception {
}
