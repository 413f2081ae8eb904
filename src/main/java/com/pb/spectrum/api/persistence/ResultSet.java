package com.pb.spectrum.api.persistence;

/** The entities of type T a relationship look-up finds. */
public interface ResultSet<T> {
}
