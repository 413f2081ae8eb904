/*
 * Marker type adding no methods to GraphStatement.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Update extends GraphStatement{

}
