package com.pb.spectrum.platform.server.config.api.stage;

import java.io.Serializable;

/**
 * Represents stage registration: the stage metadata together with its
 * registration configuration.
 */
public class StageRegistration implements Serializable {

    /**
     * Both references are held as given, and neither is copied.
     */
    private StageMetadata metadata;
    private StageRegistrationConfiguration configuration;

    /**
     * Leaves metadata and configuration null until the setters are called.
     */
    public StageRegistration() {}

    public StageRegistration(StageMetadata metadata, StageRegistrationConfiguration configuration) {
        this.metadata = metadata;
        this.configuration = configuration;
    }

    /**
     * Returns registered stage metadata
     * @return stage metadata
     */
    public StageMetadata getMetadata() {
        return metadata;
    }

    /**
     * Sets registered stage metadata
     * @param metadata stage metadata
     */
    public void setMetadata(StageMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Sets configuration provider
     * @param configuration configuration provider
     */
    public void setConfiguration(StageRegistrationConfiguration configuration) {
        this.configuration = configuration;
    }

    public StageRegistrationConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public String toString() {
        // The printed label is "AbstractStageRegistration", not the class name. Metadata is
        // printed through StageMetadata.toString.
        return "AbstractStageRegistration{" +
                "metadata=" + metadata +
                ", configuration=" + configuration +
                '}';
    }
    
}
