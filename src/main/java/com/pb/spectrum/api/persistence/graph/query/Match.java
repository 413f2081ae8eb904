/*
 * A match statement that chains further matches or optional matches, a where filter, a with step,
 * or a typed Return.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Match extends GraphStatement, WriteGraphStatement {

    Match match(VertexCriteria... criteria);

    Match optionalMatch(VertexCriteria... criteria);

    Where where(Operator operator);

    With with(Result... results);

    @Override
    Return returnValue(Result... results);
}
