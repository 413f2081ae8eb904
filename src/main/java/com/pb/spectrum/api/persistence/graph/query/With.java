/*
 * Mid-query step mixing Match and Operation, with its own ordering, skip and limit that stay on
 * With.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface With extends Match, Operation{

    With orderByWith(OrderBy... orderBy);

    With skipWith(long limit);

    With limitWith(long limit);
}
