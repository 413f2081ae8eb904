/*
 * Persisted as a DataflowReportInput node that links to one stage definition through a
 * relationship of type stage.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Relationship;

import java.io.Serializable;

/**
 * A stage whose data a dataflow report takes as input.
 */
@NodeEntity(name = "DataflowReportInput")
public class DataflowReportInputDefinition implements Serializable {

    /**
     * The link is marked with the REFERENCED lifecycle.
     */
    @Relationship(type = "stage", lifecycle = Relationship.Lifecycle.REFERENCED)
    private DataflowStageDefinition stageDefinition;

    public DataflowStageDefinition getStageDefinition() {
        return stageDefinition;
    }
}
