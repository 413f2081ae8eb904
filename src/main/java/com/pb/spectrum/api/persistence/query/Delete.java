package com.pb.spectrum.api.persistence.query;

/** A delete statement. */
public interface Delete extends Filterable {
}
