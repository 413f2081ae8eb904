package com.pb.spectrum.platform.server.config.api.metadata.graph;

import com.pb.spectrum.api.metadata.Inclusion;
import com.pb.spectrum.api.metadata.Transitions;

/**
 * Metadata graph provider to allow the registration of impact analysis and/or lineage handler logic
 */
public interface MetadataGraphProvider {
    /**
     * Registers an impact analysis handler that traverses <code>fromHeadEntityId</code>'s relationships to tail
     * entities
     * @param transition Metadata transition
     * @param includeEntitiesByDefault Default inclusion
     * @param fromHeadEntityId Originating head entity ID
     */
    public void registerTailImpactAnalysisTransition(Transitions.RelationshipTransition transition, Inclusion includeEntitiesByDefault, String...fromHeadEntityId);

    /**
     * Registers an impact analysis handler that traverses <code>fromHeadEntityId</code>'s relationships to head
     * entities
     * @param transition Metadata transition
     * @param includeEntitiesByDefault Default inclusion
     * @param fromHeadEntityId Originating head entity ID
     */
    public void registerHeadImpactAnalysisTransition(Transitions.RelationshipTransition transition, Inclusion includeEntitiesByDefault, String...fromHeadEntityId);

    /**
     * Unregisters a tail impact analysis handler for <code>fromHeadEntityId</code>
     * @param transition Metadata transition
     * @param includeEntitiesByDefault Default inclusion
     * @param fromHeadEntityId Originating head entity ID
     */
    public void unregisterTailImpactAnalysisTransition(Transitions.RelationshipTransition transition, Inclusion includeEntitiesByDefault, String...fromHeadEntityId);

    /**
     * Unregisters a head impact analysis handler for <code>fromHeadEntityId</code>
     * @param transition Metadata transition
     * @param includeEntitiesByDefault Default inclusion
     * @param fromHeadEntityId Originating head entity ID
     */
    public void unregisterHeadImpactAnalysisTransition(Transitions.RelationshipTransition transition, Inclusion includeEntitiesByDefault, String...fromHeadEntityId);

    /**
     * Registers a lineage handler that traverses <code>fromHeadEntityId</code>'s relationships to tail
     * entities
     * @param transition Metadata transition
     * @param includeEntitiesByDefault Default inclusion
     * @param fromHeadEntityId Originating head entity ID
     */
    public void registerTailLineageTransition(Transitions.RelationshipTransition transition, Inclusion includeEntitiesByDefault, String...fromHeadEntityId);

    /**
     * Registers a lineage handler that traverses <code>fromHeadEntityId</code>'s relationships to head
     * entities
     * @param transition Metadata transition
     * @param includeEntitiesByDefault Default inclusion
     * @param fromHeadEntityId Originating head entity ID
     */
    public void registerHeadLineageTransition(Transitions.RelationshipTransition transition, Inclusion includeEntitiesByDefault, String...fromHeadEntityId);

    /**
     * Unregisters a tail lineage handler for <code>fromHeadEntityId</code>
     * @param transition Metadata transition
     * @param includeEntitiesByDefault Default inclusion
     * @param fromHeadEntityId Originating head entity ID
     */
    public void unregisterTailLineageTransition(Transitions.RelationshipTransition transition, Inclusion includeEntitiesByDefault, String...fromHeadEntityId);

    /**
     * Unregisters a head lineage handler for <code>fromHeadEntityId</code>
     * @param transition Metadata transition
     * @param includeEntitiesByDefault Default inclusion
     * @param fromHeadEntityId Originating head entity ID
     */
    public void unregisterHeadLineageTransition(Transitions.RelationshipTransition transition, Inclusion includeEntitiesByDefault, String...fromHeadEntityId);
}
