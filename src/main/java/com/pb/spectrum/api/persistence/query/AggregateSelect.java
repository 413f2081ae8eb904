package com.pb.spectrum.api.persistence.query;

/** A select statement of aggregated values. */
public interface AggregateSelect extends Filterable {
}
