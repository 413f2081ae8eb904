package com.pb.spectrum.api.metadata;

/**
 * Declares no retention or target, so class retention applies by default. It is the element type
 * of EntityMetadataPersister.transitions(), whose runtime retention carries these values.
 */
public @interface MetadataTransition
{

	/**
	 * The transition, see {@link Transitions} for fluent API to construct the definition. 
	 * 
	 */
	String transition();
	
	/**
	 * The inclusion condition that determines if the last node in the transition should be included.
	 */
	Inclusion inclusion() default Inclusion.Include;
	
	/**
	 * Indicates if the tail or head of the relationship indicated in the transitions
	 * definition should be used. The default is to use tail.
	 */
	PositionType position() default PositionType.Tail;
	
	/**
	 * The transition type, for now representing whether the transitions definition ends in an outgoing edge 
	 * (lineage) or incoming edge (impact analysis).	Outgoing is considered <i>lineage</i> and incoming is considered <i>impact analysis</i>.
	 * <p>
	 * Can be both to indicate the transition should be applied to all traversals.
	 * 
	 */
	TransitionType type() default TransitionType.Both;
	
	/**
	 * The final node labels to limit the inclusion.  A transition associated with a persister should
	 * typically be included but various combinations can be used to further control whether the transition
	 * definition is included for traversal. The final node is considered the node created by the exclusion
	 * or inclusion (condition) of the <code>position</code>.
	 * <p>
	 * If the set of labels is empty then the match is for all labels
	 */
	String [] labels() default {};
	 
}
