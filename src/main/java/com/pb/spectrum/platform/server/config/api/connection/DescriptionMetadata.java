package com.pb.spectrum.platform.server.config.api.connection;

import java.io.Serializable;

/**
 * Description of a resource connection or of one of its properties.
 */
public class DescriptionMetadata implements Serializable {
    private String description;

    public DescriptionMetadata() {
    }

    public DescriptionMetadata(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("DescriptionMetadata{").append("Description='").append(description).append('\'').append('}').toString();
    }
}
