package com.pb.spectrum.api.metadata;

/**
 * Used to indicate the head or tail of a transition.
 * <p>
 * The <i>head</i> of the transition is the first element in the path, <i>tail</i> would be the last element
 * in the path.
 */
public enum PositionType
{
	
	/**
	 * Indicates the head of the transition.
	 */
	Head,
	
	/**
	 * Indicates the tail of the transition.
	 */
	Tail

}
