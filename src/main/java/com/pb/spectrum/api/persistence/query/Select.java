package com.pb.spectrum.api.persistence.query;

/** A select statement. */
public interface Select extends Filterable {
}
