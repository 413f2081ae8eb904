/*
 * Holds the runtime statistics of one dataflow stage: its identity, a start and a latest
 * timestamp, the statistics of its input and output ports keyed by port name, and a count of
 * runtime instances. Processing time, blocking times and record counts are not stored; each call
 * computes them again by summing over the port statistics. merge folds another stage's statistics
 * into this one by widening the time window, combining stageData and merging the ports pairwise by
 * position, so both sides must list the same number of ports in the same order. clone builds an
 * independent copy that such merges can then change.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.statistics;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StageStatistics implements Serializable, Cloneable {

    private String stageId;
    private String stageName;
    private String stageLabel;
    private long startTimestamp;
    private long timestamp;
    private boolean started;
    private boolean stopped;
    private Map<String, String> options;
    private ListOrderedMap<String, PortStatistics> inputPortStatistics = new ListOrderedMap<String, PortStatistics>();
    private ListOrderedMap<String, PortStatistics> outputPortStatistics = new ListOrderedMap<String, PortStatistics>();
    /**
     * Starts at 1 and is only ever incremented or copied, so the divisions in the blocking-time
     * getters always have a nonzero divisor.
     */
    private AtomicInteger runtimeInstances = new AtomicInteger(1);
    private Map<String, Object> stageData;
    private boolean terminatingStage;

    /**
     * The stageData map is kept as passed, not copied, so merge may later write into the caller's
     * map; options stay null until setOptions is called.
     */
    public StageStatistics(String stageId, String stageName, String stageLabel,
                           long startTimestamp, long timestamp, boolean started,
                           boolean stopped, boolean terminatingStage,
                           Map<String, Object> stageData) {

        this.stageId = stageId;
        this.stageName = stageName;
        this.stageLabel = stageLabel;
        this.startTimestamp = startTimestamp;
        this.timestamp = timestamp;
        this.started = started;
        this.stopped = stopped;
        this.stageData = stageData;
        this.terminatingStage = terminatingStage;

    }

    /**
     * Increments the number of runtime instances of this stage.
     *
     * Blocking times are divided by the number of instances.
     */
    public void incrementRuntimeInstances() {
        runtimeInstances.incrementAndGet();
    }

    public String getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getStageLabel() {
        return stageLabel;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Map<String, Object> getStageData() {
        return stageData;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }

    public List<PortStatistics> getInputPortStatistics() {
        return inputPortStatistics.orderedValues();
    }

    public PortStatistics getInputPortStatistics(String name) {
        return inputPortStatistics.get(name);
    }

    public List<PortStatistics> getOutputPortStatistics() {
        return outputPortStatistics.orderedValues();
    }

    public PortStatistics getOutputPortStatistics(String name) {
        return outputPortStatistics.get(name);
    }

    /**
     * Elapsed time minus the per-instance blocking time; for example, start 1000 and timestamp
     * 5000 with read blocking 1200 and write blocking 800 give 4000 - 2000 = 2000.
     */
    public long getProcessingTime() {
        long blockingTime = getReadBlockingTime() + getWriteBlockingTime();
        long elapsedTime = timestamp - startTimestamp;
        return elapsedTime - blockingTime;
    }

    /**
     * Adds the read blocking time of both input and output ports, then divides by the instance
     * count with integer division, so 901 over 2 instances gives 450.
     */
    public long getReadBlockingTime() {
        long blockingTime = 0;
        for (PortStatistics portStats : getInputPortStatistics()) {
            blockingTime = blockingTime + portStats.getReadBlockingTime();
        }
        for (PortStatistics portStats : getOutputPortStatistics()) {
            blockingTime = blockingTime + portStats.getReadBlockingTime();
        }
        return blockingTime / runtimeInstances.get();
    }

    public long getWriteBlockingTime() {
        long blockingTime = 0;
        for (PortStatistics portStats : getInputPortStatistics()) {
            blockingTime = blockingTime + portStats.getWriteBlockingTime();
        }
        for (PortStatistics portStats : getOutputPortStatistics()) {
            blockingTime = blockingTime + portStats.getWriteBlockingTime();
        }
        return blockingTime / runtimeInstances.get();
    }

    /**
     * The port name is the key and putIfAbsent keeps the first entry, so a later port with the
     * same name is silently ignored.
     */
    public void addInputPortStatistics(PortStatistics stats) {
        inputPortStatistics.putIfAbsent(stats.getPortName(), stats);
    }

    public void addOutputPortStatistics(PortStatistics stats) {
        outputPortStatistics.putIfAbsent(stats.getPortName(), stats);
    }

    public long getRecordsRead() {
        long count = 0;
        for (PortStatistics portStats : inputPortStatistics.values()) {
            count = count + portStats.getCount();
        }
        return count;
    }

    public long getRecordsWritten() {
        long count = 0;
        for (PortStatistics portStats : outputPortStatistics.values()) {
            count = count + portStats.getCount();
        }
        return count;
    }

    /**
     * The success, fail and malformed counts are summed over input ports only, while
     * getRecordsWritten uses the output ports.
     */
    public long getSuccessRecordCount() {
        long count = 0;
        for (PortStatistics portStats : inputPortStatistics.values()) {
            count = count + portStats.getSuccessRecordCount();
        }
        return count;
    }

    public long getFailRecordCount() {
        long count = 0;
        for (PortStatistics portStats : inputPortStatistics.values()) {
            count = count + portStats.getFailRecordCount();
        }
        return count;
    }

    public long getMalformedRecordCount() {
        long count = 0;
        for (PortStatistics portStats : inputPortStatistics.values()) {
            count = count + portStats.getMalformedRecordCount();
        }
        return count;
    }


    /** Stores a copy of the stage configuration options.
     *  A null value yields an empty map.
     */
    public void setOptions (Map<String, String> options) {
        this.options = (options!=null)? new HashMap<String, String>(options) : new HashMap<String, String>();
    }


    public Map<String, String> getOptions () {
        // Once set, the stored map itself is returned, so a caller that changes it changes this
        // object's options.
        return (this.options!=null)? this.options : Collections.<String, String> emptyMap();
    }


    public boolean isTerminatingStage() {
        return terminatingStage;
    }

    public void setTerminatingStage(boolean value) {
        this.terminatingStage = value;
    }

    @Override
    public Object clone() {
        StageStatistics clone = new StageStatistics(stageId, stageName, stageLabel,
                startTimestamp, timestamp, started, stopped, terminatingStage,
                stageData != null ? new HashMap<String, Object>(stageData) : null);
        // setOptions turns a null options into an empty map, so a clone of an object without
        // options prints {} where the source prints null.
        clone.setOptions(options);
        // The instance count is copied so that the clone's per-instance blocking times match the
        // source's.
        clone.runtimeInstances = new AtomicInteger(runtimeInstances.get());
        // Ports are added again in orderedValues order, which keeps the positional pairing that
        // merge relies on.
        for (PortStatistics portStats : inputPortStatistics.orderedValues()) {
            clone.addInputPortStatistics((PortStatistics) portStats.clone());
        }
        for (PortStatistics portStats : outputPortStatistics.orderedValues()) {
            clone.addOutputPortStatistics((PortStatistics) portStats.clone());
        }
        return clone;
    }

    public void merge(StageStatistics other) {
        // Widens the time window to the earliest start and the latest timestamp; this 100–500
        // merged with other 50–400 gives 50–500. The runtime instance count and the started and
        // stopped flags are not changed.
        if (other.startTimestamp < this.startTimestamp) {
            this.startTimestamp = other.startTimestamp;
        }
        if (other.timestamp > this.timestamp) {
            this.timestamp = other.timestamp;
        }

        // When both maps exist, other's values replace this one's on equal keys; when only this
        // one is null it takes a copy of other's; when only other's is null nothing changes.
        if (this.stageData != null && other.stageData != null) {
            this.stageData.putAll(other.stageData);
        } else if (this.stageData == null) {
            this.stageData = other.stageData != null ? new HashMap<String, Object>(other.stageData) : null;
        }

        // Input ports are merged before output ports, so an output size mismatch throws after the
        // input ports, timestamps and stageData have already been updated.
        mergePortStatistics(this.inputPortStatistics.orderedValues(), other.inputPortStatistics.orderedValues());
        mergePortStatistics(this.outputPortStatistics.orderedValues(), other.outputPortStatistics.orderedValues());

    }

    private void mergePortStatistics(List<PortStatistics> thisPorts, List<PortStatistics> otherPorts) {
        // Ports are paired by index, not by name, so both lists must have the same size and order.
        if (thisPorts.size() != otherPorts.size()) {
            throw new IllegalStateException("Merging statistics with different number of input ports");
        }
        for (int x = 0; x < thisPorts.size(); ++x) {
            thisPorts.get(x).merge(otherPorts.get(x));
        }
    }

    @Override
    public String toString() {
        // The stopped flag is printed under the key closed.
        return "StageStatistics{" +
                "stageId='" + stageId + '\'' +
                ", stageName='" + stageName + '\'' +
                ", stageLabel='" + stageLabel + '\'' +
                ", startTimestamp=" + startTimestamp +
                ", timestamp=" + timestamp +
                ", started=" + started +
                ", closed=" + stopped +
                ", options=" + options +
                ", inputPortStatistics=" + inputPortStatistics +
                ", outputPortStatistics=" + outputPortStatistics +
                ", runtimeInstances=" + runtimeInstances +
                ", stageData=" + stageData +
                ", terminatingStage=" + terminatingStage +
                '}';
    }

}
