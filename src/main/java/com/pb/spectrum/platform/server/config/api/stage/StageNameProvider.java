package com.pb.spectrum.platform.server.config.api.stage;

/**
 * Provides access to details about a registered stage.
 */
public interface StageNameProvider {

    /**
     * Returns whether the specified stage name is available
     * @param name stage name
     * @return true if stage name is not currently in use, false otherwise
     */
    boolean isStageNameAvailable(String name);
    
}
