package com.pb.spectrum.api.metadata;

/**
 * Represents the inclusion condition to be used during a transition during metadata traversal.
 */
public enum Inclusion
{
	
	/**
	 * Indicates nodes encountered at the end of the transition should be included in the traversal.
	 */
	Include,
	
	/**
	 * Indicates nodes encountered at the end of the transition should be excluded from the 
	 * traversal, although traversal will continue through those nodes.
	 */
	Exclude
	
}
