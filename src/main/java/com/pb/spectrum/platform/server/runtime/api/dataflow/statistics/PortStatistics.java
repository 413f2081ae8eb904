/*
 * Records counters and timing for one port of a stage. Identity, type, timestamps and record
 * counts are set at construction, and the record counts and throughput can be changed through
 * setters. merge adds another instance's blocking times and record counts into this one,
 * recomputes records per second from the sums and this instance's own timestamps, and takes the
 * other instance's started and stopped flags. clone copies every field, including the rate, which
 * the constructor does not take.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.statistics;

import java.io.Serializable;

/**
 * Holder for port statistics
 */

public class PortStatistics implements Serializable, Cloneable {
    /**
     * logical names of predefined ports
     */
    public static final String ERROR_PORT = "error_port";
    /**
     * Scales a timestamp difference, treated as nanoseconds, to seconds in the rate formula of
     * merge.
     */
    public static final long NANO_SECONDS_MULTIPLIER = 1000000000l;
    private String portId;
    private String portName;
    private PortType portType;
    private String channelId;
    private long startTimestamp;
    private long timestamp;
    private boolean terminatingStage;
    private long readBlockingTime;
    private long writeBlockingTime;
    private long successRecordCount;
    private long failRecordCount;
    private long malformedRecordCount;
    /**
     * Not set by the constructor, so it stays 0 until a setter, merge or clone sets it.
     */
    private float recordsPerSecond;
    private boolean started;
    private boolean stopped;

    public PortStatistics(String portId, String portName, PortType portType, String channelId, long startTimestamp,
                          long timestamp, boolean terminatingStage, long readBlockingTime, long writeBlockingTime,
                          long successRecordCount, long failRecordCount, long malformedRecordCount, boolean started,
                          boolean stopped) {
        this.portId = portId;
        this.portName = portName;
        this.portType = portType;
        this.channelId = channelId;
        this.startTimestamp = startTimestamp;
        this.timestamp = timestamp;
        this.terminatingStage = terminatingStage;
        this.started = started;
        this.stopped = stopped;
        this.readBlockingTime = readBlockingTime;
        this.writeBlockingTime = writeBlockingTime;
        this.successRecordCount = successRecordCount;
        this.failRecordCount = failRecordCount;
        this.malformedRecordCount = malformedRecordCount;
    }

    public String getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public PortType getPortType() {
        return portType;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isTerminatingStage() {
        return terminatingStage;
    }

    long getReadBlockingTime() {
        return readBlockingTime;
    }

    long getWriteBlockingTime() {
        return writeBlockingTime;
    }

    public long getSuccessRecordCount() {
        return successRecordCount;
    }

    public void setSuccessRecordCount(long successRecordCount) {
        this.successRecordCount = successRecordCount;
    }

    public long getFailRecordCount() {
        return failRecordCount;
    }

    public void setFailRecordCount(long failRecordCount) {
        this.failRecordCount = failRecordCount;
    }

    public long getMalformedRecordCount() {
        return malformedRecordCount;
    }

    public void setMalformedRecordCount(long malformedRecordCount) {
        this.malformedRecordCount = malformedRecordCount;
    }

    public float getRecordsPerSecond() {
        return recordsPerSecond;
    }

    public void setRecordsPerSecond(float recordsPerSecond) {
        this.recordsPerSecond = recordsPerSecond;
    }

    /**
     * Sum of the three record counts; for example, 90 success, 8 fail and 2 malformed give 100.
     */
    public long getCount() {
        return successRecordCount + failRecordCount + malformedRecordCount;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * True only for PortType.Error; the ERROR_PORT name is not consulted here.
     */
    public boolean isErrorPort() {
        return portType == PortType.Error;
    }

    @Override
    public Object clone() {
        PortStatistics clone = new PortStatistics(portId, portName, portType, channelId, startTimestamp, timestamp, terminatingStage,
                readBlockingTime, writeBlockingTime, successRecordCount, failRecordCount,
                malformedRecordCount, started, stopped);
        // Set after construction because the constructor has no rate parameter; without this line
        // the clone would report 0.
        clone.recordsPerSecond = recordsPerSecond;
        return clone;
    }

    /**
     * Synchronized on this instance, so concurrent merges into the same target run one at a time.
     * The argument's fields are read without taking its lock.
     */
    public synchronized void merge(PortStatistics portStatistics) {
        readBlockingTime += portStatistics.readBlockingTime;
        writeBlockingTime += portStatistics.writeBlockingTime;
        successRecordCount += portStatistics.successRecordCount;
        failRecordCount += portStatistics.failRecordCount;
        malformedRecordCount += portStatistics.malformedRecordCount;
        // delta comes from this object's timestamps, which merge never changes, so only the counts
        // move the rate. For example, a count of 500 over a delta of 2,000,000,000 gives
        // 1,000,000,000 * 500 / 2,000,000,000 = 250. The division is on longs, so 3 records over
        // the same delta give 1, not 1.5, and a count or delta of 0 gives 0.
        long delta = timestamp - startTimestamp;
        long count = getCount();
        recordsPerSecond = count > 0 && delta > 0 ? (NANO_SECONDS_MULTIPLIER * count) / delta : 0;
        // The flags are overwritten rather than combined, so the last merged instance decides
        // them.
        started = portStatistics.isStarted();
        stopped = portStatistics.isStopped();
    }

    @Override
    public String toString() {
        return "PortStatistics{" +
                "portId='" + portId + '\'' +
                ", portName='" + portName + '\'' +
                ", portType=" + portType +
                ", channelId='" + channelId + '\'' +
                ", startTimestamp=" + startTimestamp +
                ", timestamp=" + timestamp +
                ", readBlockingTime=" + readBlockingTime +
                ", writeBlockingTime=" + writeBlockingTime +
                ", successRecordCount=" + successRecordCount +
                ", failRecordCount=" + failRecordCount +
                ", malformedRecordCount=" + malformedRecordCount +
                ", recordsPerSecond=" + recordsPerSecond +
                ", started=" + started +
                ", closed=" + stopped +
                '}';
    }

    public enum PortType {
        Input, Output, Error
    }
}
