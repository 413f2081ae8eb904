/*
 * Describes one dataflow stage by id, name, settings text, a map of string options, its stage
 * interface and a server id, all fixed by the constructor and read through getters. toString
 * prints every field on one line.
 */
package com.pb.spectrum.api.metadata.stage;

import com.g1.dcg.stage.metadata.StageInterface;

import java.util.Map;

public final class DataflowStageInfo {
    public static final String DATAFLOW_STAGE_LABEL = "platform_DataflowStage";

    private String id;
    private String name;
    private StageInterface stageInterface;
    private String settings;
    private Map<String, String> options;
    private String serverId;

    /**
     * The constructor takes settings and options before stageInterface, unlike the field order.
     * The options map is stored as given, so later changes to it show through getOptions.
     */
    public DataflowStageInfo(String id, String name, String settings, Map<String, String> options,
        StageInterface stageInterface, String serverId) {

        this.id = id;
        this.name = name;
        this.settings = settings;
        this.options = options;
        this.stageInterface = stageInterface;
        this.serverId = serverId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public StageInterface getStageInterface() {
        return stageInterface;
    }

    public String getSettings() {
        return settings;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public String getServerId() {
        return serverId;
    }

    @Override
    public String toString() {
        // Only id, name and settings are wrapped in quotes; stageInterface, options and serverId
        // print without them, and null fields print as "null".
        final StringBuilder sb = new StringBuilder("DataflowStageInfo{");
        sb.append("id='").append(id).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", stageInterface=").append(stageInterface);
        sb.append(", settings='").append(settings).append('\'');
        sb.append(", options=").append(options);
        sb.append(", serverId=").append(serverId);
        sb.append('}');
        return sb.toString();
    }
}
