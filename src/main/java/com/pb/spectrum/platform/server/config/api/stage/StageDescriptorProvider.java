/*
 * Read-only lookup of stage metadata: list all stages, fetch one by type name or by a dataflow
 * stage definition, and find the servers linked to a named stage.
 */
package com.pb.spectrum.platform.server.config.api.stage;

import com.pb.spectrum.platform.server.common.remote.ServerDefinition;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowStageDefinition;

import java.util.Collection;
import java.util.Set;

public interface StageDescriptorProvider {
    Collection<StageMetadata> getStages();
    StageMetadata getStage(String type_name);
    StageMetadata getStage(DataflowStageDefinition stage);

    Set<ServerDefinition> getStageServers(String stageName);
}
