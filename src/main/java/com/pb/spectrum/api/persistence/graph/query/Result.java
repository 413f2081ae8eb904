/*
 * Projection item a query returns; as sets its output name and returns an item for chaining.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Result {
    Result as(String as);

    public String getAs();
}
