package com.pb.spectrum.api.metadata;

/**
 * The <b>node</b> start pattern.
 */
public interface PathTransition
{

	/**
	 * Appends label to the path and returns the builder, so more edges can follow.
	 */
	Transitions.RelationshipTransition label(String label);
}
