/*
 * Holds a snapshot of one dataflow run: identity, timing, lifecycle flags, state, run mode and
 * context values set at construction, plus a per-stage statistics map that can grow while other
 * threads read it. Stage entries are keyed by stage id, and only the first entry for an id is
 * kept. clone produces a copy whose stage map holds clones of each StageStatistics but which
 * shares the context map.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.statistics;

import com.pb.spectrum.platform.server.runtime.api.dataflow.DataflowProcessState;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Holder for dataflow statistics
 */

public class DataflowStatistics implements Serializable, Cloneable {

    private String dataflowId;
    private long startTimestamp;
    private long timestamp;
    private boolean started;
    private boolean stopped;
    private DataflowProcessState state;
    private String runMode;
    private boolean remote;
    private boolean finalStatistics;
    /**
     * May be null, in which case the context getters return null instead of failing.
     */
    private Map<String, Object> contextValues;
    /**
     * must be concurrently modifiable
     */
    private ConcurrentMap<String, StageStatistics> stageStatistics = new ConcurrentHashMap<>();

    /**
     * Stage statistics are not taken here; the map starts empty and is filled through
     * addStageStatistics. contextValues is stored by reference, not copied.
     */
    public DataflowStatistics(String dataflowId, long startTimestamp, long timestamp, boolean started,
                              boolean stopped, DataflowProcessState state, String runMode, boolean remote,
                              boolean finalStatistics, Map<String, Object> contextValues) {
        this.dataflowId = dataflowId;
        this.startTimestamp = startTimestamp;
        this.timestamp = timestamp;
        this.started = started;
        this.stopped = stopped;
        this.state = state;
        this.runMode = runMode;
        this.remote = remote;
        this.finalStatistics = finalStatistics;
        this.contextValues = contextValues;
    }

    public String getDataflowId() {
        return dataflowId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setState(DataflowProcessState state) {
        this.state = state;
    }

    public DataflowProcessState getState() {
        return state;
    }

    public Object getContextValue(String key) {
        return contextValues != null ? contextValues.get(key) : null;
    }

    /**
     * Reads the "CurrentUser" context entry and casts it to String, so a non-String value stored
     * there throws ClassCastException.
     */
    public String getUser() {
        return contextValues != null ? (String) contextValues.get("CurrentUser") : null;
    }

    public String getRunMode() {
        return runMode;
    }

    public void setRunMode(String runMode) {
        this.runMode = runMode;
    }

    public void setStart(long start) {
        this.startTimestamp = start;
    }

    /**
     * Returns the live concurrent map, so callers see later additions, and any change they make
     * lands on this object.
     */
    public Map<String, StageStatistics> getStageStatistics() {
        return stageStatistics;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public boolean isFinalStatistics() {
        return finalStatistics;
    }

    /**
     * putIfAbsent keeps the first statistics seen for a stage id. A second call with the same id
     * leaves the map unchanged and drops the new object.
     */
    public void addStageStatistics(StageStatistics stats) {
        stageStatistics.putIfAbsent(stats.getStageId(), stats);
    }

    @Override
    public Object clone() {
        // The new object gets the same contextValues reference, so the original and the clone
        // share that map, while the stage entries are cloned one by one.
        DataflowStatistics clone =
                new DataflowStatistics(dataflowId, startTimestamp, timestamp, started, stopped, state, runMode, remote,
                        finalStatistics, contextValues);
        for (StageStatistics stageStats : stageStatistics.values()) {
            clone.addStageStatistics((StageStatistics) stageStats.clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        return "DataflowStatistics{" +
                "dataflowId='" + dataflowId + '\'' +
                ", startTimestamp=" + startTimestamp +
                ", timestamp=" + timestamp +
                ", state=" + state +
                ", runMode='" + runMode + '\'' +
                ", remote=" + remote +
                ", stageStatistics=" + stageStatistics +
                ", finalStatistics=" + finalStatistics +
                ", contextValues=" + contextValues +
                '}';
    }
}
