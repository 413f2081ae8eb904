package com.pb.spectrum.platform.server.config.api.stage;

/**
 * Also serves stage names through StageNameProvider.
 */
public interface StageConfigurationProvider extends StageNameProvider {

	void registerStage(StageRegistration stageRegistration);

	/**
     * Remove a stageDescriptor
     * @param stageMetadata metadata of the stage to remove
     */

	void unregisterStage(StageMetadata stageMetadata,boolean multistep);

	StageTypeDefinition getStageType(String stageName);

}
