package com.pb.spectrum.api.metadata;

/**
 * Used to filter the transition type for listing transitions.
 * <p>
 * An outgoing transition represents lineage and an incoming transition represents impact analysis.
 * <p>
 * The <i>both</i> type indicates the transition could be either type, it is used for traversal to
 * include transitions made up of incoming and outgoing edges.
 */
public enum TransitionType
{
	
	ImpactAnalysis,
	
	Lineage,
	
	/**
	 * Both covers traversals in either direction, including paths that mix incoming and outgoing
	 * edges.
	 */
	Both

}
