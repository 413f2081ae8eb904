package com.pb.spectrum.api.persistence;

/** An update statement run by the EntityManager. */
public interface Update {
}
