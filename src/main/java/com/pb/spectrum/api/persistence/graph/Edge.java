/*
 * A labelled graph element that runs from a start vertex reference to an end one, with chained
 * properties and removal of itself.
 */
package com.pb.spectrum.api.persistence.graph;

import com.pb.spectrum.api.persistence.graph.query.Property;

public interface Edge extends Element {

    String getLabel();

    VertexRef getStart();

    VertexRef getEnd();

    Edge properties(Property... properties);

    void remove();

}
