package com.pb.spectrum.api.persistence.graph.query;

/**
 * Marker interface
 */
interface MatchCriteria {

}
