package com.pb.spectrum.api.persistence;

/** A query over persisted entities of type T, created by the EntityManager. */
public interface Query<T> {
}
