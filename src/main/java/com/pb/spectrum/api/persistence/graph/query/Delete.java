/*
 * A graph statement that can be finished with result items to return, which yields another
 * statement.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Delete extends GraphStatement {

    GraphStatement returnValue(Result... results);
}
