package com.pb.spectrum.platform.server.runtime.api.stage;

import com.pb.spectrum.platform.server.common.remote.ServerDefinition;
import com.pb.spectrum.platform.server.common.validation.ValidationException;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowStageDefinition;
import com.pb.spectrum.platform.server.config.api.stage.StageMetadata;
import com.pb.spectrum.platform.server.config.api.stage.StageNameProvider;

import java.util.Collection;
import java.util.Set;

/**
 * Provides access to stage metadata and stage server information.
 * 
 */
public interface StageRuntimeProvider extends StageNameProvider
{

   /**
    * Answers a collection of all stages and their corresponding metadata.
    * 
    * @return The collection of stage metadata.
    */
   public Collection<StageMetadata> getStages();

   /**
    * Retrieve a {@link StageMetadata}.
    * 
    * @param stageDefinitionName The name of the stage for which to find the metadata.
    * @return The stage metadata.
    */
   public StageMetadata getStage(String stageDefinitionName);

   /**
    * Answers the {@link StageMetadata} for stage {@code stageName}.
    * 
    * @param stageName The name of the stage to retrieve.
    * @return The stage metadata
    */
   public StageMetadata getStageWithLock(String stageName);

   /**
    * Find the servers associated with the specified stage.
    * 
    * @param stageName The name of the stage for which to find servers.
    * @return The set of servers running the stage.
    */
   Set<ServerDefinition> getServersForStage(String stageName);

   /**
    * Utility method to check if stage output can be overwritten
    * 
    * @param sd stage definition to check
    * @return TRUE if output may be overwritten, false if it should not
    * @exception ValidationException if validation check fails
    */
   boolean isOverwritableStage(DataflowStageDefinition sd) throws ValidationException;

   /**
    * Utility method to check whether stage is a subflow
    * 
    * @param stageName The name of the stage to check
    * @return TRUE if stage is a subflow
    */
   boolean isSubflowStage(String stageName);

}
