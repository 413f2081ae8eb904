package com.pb.spectrum.api.persistence;

/** One row of an aggregate query. */
public interface AggregateResult {
}
