/*
 * Serializable map from stage name to its StreamDataSourceLocation, passed to submitProcessFlow.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

import com.pb.spectrum.platform.server.config.api.processflow.StreamDataSourceLocation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ProcessflowSettings implements Serializable {

    private Map<String, StreamDataSourceLocation> locationsMap;

    public ProcessflowSettings() {
        locationsMap = new HashMap<>();
    }

    public void addLocation(String stageName, StreamDataSourceLocation location) {
        // Adding a location for a stage that already has one replaces the old location.
        locationsMap.put(stageName, location);
    }

    public StreamDataSourceLocation getLocation(String stageName) {
        // Returns null for a stage that has no location.
        return locationsMap.get(stageName);
    }
}
