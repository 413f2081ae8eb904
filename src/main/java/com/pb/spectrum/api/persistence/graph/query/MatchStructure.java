package com.pb.spectrum.api.persistence.graph.query;

// the match definition structure
// to return matched subtree
public interface MatchStructure extends GraphStatement {

}
