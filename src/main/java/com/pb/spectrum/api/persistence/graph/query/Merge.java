/*
 * A merge statement with separate on-create and on-match set parts and a typed return.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Merge extends WriteGraphStatement {

    OnMergeSet onCreate();

    OnMergeSet onMatch();

    @Override
    Return returnValue(Result... results);

}
