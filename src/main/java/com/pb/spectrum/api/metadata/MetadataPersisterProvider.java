package com.pb.spectrum.api.metadata;

import java.util.List;

/**
 * Provides generic metadata persisters to support an API for finding or creating
 * metadata objects.
 * <p>
 * Persisters are typically implemented for specific entity types though some will
 * just be implemented to handle all entities.
 */
public interface MetadataPersisterProvider
{
	
	/**
	 * The well known bean name for the bean provided by Platform.
	 * 
	 */
	String BEAN_NAME="Platform.MetadataPersisterProvider";
	
	/**
	 * The wildcard name for a persister. 
	 * <p>
	 * A persister could be registered with explicit names or it could be registered with this
	 * wildcard name to indicate it's responsible for <b>all</b> entities of the specified type.
	 * 
	 */
	String WILDCARD_NAME="*";
	
	/**
	 * Retrieves one or more metadata persisters that match the entity class and entity name.
	 * <p>
	 * The registered names should either exactly match the entity name or the {@link #WILDCARD_NAME}.
	 * 
	 * The caller can trust that a defensive copy is returned but <b>not</b> that a copy of each 
	 * persister is made, so care should be taken to ensure that persisters handle access from 
	 * multiple threads.
	 * 
	 */
	<T> List<MetadataPersister<T>> getMetadataPersisters(Class<T> entityClass, String entityName);
	
	/**
	 * The transition's path() string is the definition. Tail and Head name the ends given by
	 * PositionType, and labels narrow the final nodes as in MetadataTransition.labels. Each
	 * unregister method takes the same arguments as its register counterpart.
	 */
	void registerTailTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);
	
	void registerHeadTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);
	
	void unregisterTailTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);
	
	void unregisterHeadTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);
	
	/**
	 * Impact-analysis counterparts of the methods above; TransitionType treats impact analysis as
	 * a transition ending in an incoming edge.
	 */
	void registerTailImpactAnalysisTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);

    void registerHeadImpactAnalysisTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);

    void unregisterTailImpactAnalysisTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);

    void unregisterHeadImpactAnalysisTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);
	
	/**
	 * Lineage counterparts; lineage is a transition ending in an outgoing edge, per TransitionType
	 * and MetadataTransition.type.
	 */
	void registerTailLineageTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);

    void registerHeadLineageTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);

    void unregisterTailLineageTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);

    void unregisterHeadLineageTransition(Transitions.RelationshipTransition transition, Inclusion inclusion, String ... labels);

}
