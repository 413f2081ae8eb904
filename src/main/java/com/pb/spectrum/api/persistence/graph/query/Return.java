/*
 * Final step where orderBy, skip and limit chain on the returned Return.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Return extends GraphStatement{
    Return orderBy(OrderBy... orderBys);

    Return skip(long limit);

    Return limit(long limit);
}
