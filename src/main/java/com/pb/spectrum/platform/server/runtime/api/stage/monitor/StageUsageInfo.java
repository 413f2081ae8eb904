/*
 * Holds one stage's counters and timings for a StageUsageEvent: record counts, execution and
 * processing times, read and write blocking figures, and the stage's option settings. The
 * constructor fills only the names, the counts and the two main times, and the blocking figures
 * and options are set afterwards through setters. toString prints every field on one line ending
 * in a newline.
 */
package com.pb.spectrum.platform.server.runtime.api.stage.monitor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stage usage statistics used for reporting on a stage, its options, records processed and timings.
 * 
 */
public class StageUsageInfo implements Serializable {

	private String stageName;
	private String stageLabel;
	/**
	 * Filled only by setOptions, with its own copy of the entries, and null until that setter
	 * runs.
	 */
	private HashMap<String, String> options;
	private long recordsRead;
	private long recordsWritten;
	private long executionTime;
	private long processingTime;
	private long readBlockingTime;
	private long writeBlockingTime;
	/**
	 * Percent values are stored exactly as set; nothing here derives them from the blocking times
	 * or the execution time.
	 */
	private long readBlockingPercent;
	private long writeBlockingPercent;

	/**
	 * Constructor used to initialize all key statistics.
	 * 
	 * @param stageName the stage name
	 * @param stageLabel the stage label
	 * @param recordsRead number of records read
	 * @param recordsWritten number of records written
	 * @param executionTime execution time
	 * @param processingTime processing time
	 */
	public StageUsageInfo(String stageName, String stageLabel,
			long recordsRead, long recordsWritten, long executionTime, long processingTime) {
		// Values go through the public setters; the four blocking fields are not parameters and
		// keep their default of 0 until set.
		super();
		setStageName(stageName);
		setStageLabel(stageLabel);
		setRecordsRead(recordsRead);
		setRecordsWritten(recordsWritten);
		setExecutionTime(executionTime);
		setProcessingTime(processingTime);
	}

	public String getStageName() {
		return stageName;
	}

	public void setStageName(String stageName) {
		this.stageName = stageName;
	}

	public String getStageLabel() {
		return stageLabel;
	}

	public void setStageLabel(String stageLabel) {
		this.stageLabel = stageLabel;
	}

	/**
	 * Returns the internal map itself, so changes made through it alter this object's options;
	 * null if setOptions was never called.
	 */
	public Map<String, String> getOptions() {
		return this.options;
	}

	/**
	 * Copies the entries into a new map, so later changes to the caller's map do not reach here;
	 * null yields an empty map, e.g. toString then shows options={} rather than options=null.
	 */
	public void setOptions(Map<String, String> options) {
		this.options = new HashMap<String, String>();
		if(options != null) {
			this.options.putAll(options);
		}
	}

	public long getRecordsRead() {
		return recordsRead;
	}

	public void setRecordsRead(long recordsRead) {
		this.recordsRead = recordsRead;
	}

	public long getRecordsWritten() {
		return recordsWritten;
	}

	public void setRecordsWritten(long recordsWritten) {
		this.recordsWritten = recordsWritten;
	}

	public long getExecutionTime() {
		return executionTime;
	}

	public void setExecutionTime(long executionTime) {
		this.executionTime = executionTime;
	}

	
	public long getProcessingTime() {
		return processingTime;
	}

	public void setProcessingTime(long processingTime) {
		this.processingTime = processingTime;
	}


	public long getReadBlockingTime() {
		return readBlockingTime;
	}


	public void setReadBlockingTime(long readBlockingTime) {
		this.readBlockingTime = readBlockingTime;
	}

	
	public long getReadBlockingPercent() {
		return readBlockingPercent;
	}

	public void setReadBlockingPercent(long readBlockingPercent) {
		this.readBlockingPercent = readBlockingPercent;
	}


	public long getWriteBlockingTime() {
		return writeBlockingTime;
	}


	public void setWriteBlockingTime(long writeBlockingTime) {
		this.writeBlockingTime = writeBlockingTime;
	}

	
	public long getWriteBlockingPercent() {
		return writeBlockingPercent;
	}

	public void setWriteBlockingPercent(long writeBlockingPercent) {
		this.writeBlockingPercent = writeBlockingPercent;
	}


	/**
	 * The two record counts are labelled getRecordsRead and getRecordsWritten, while the other
	 * fields use their plain names.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("StageUsageInfo [")
				.append("stageName=").append(stageName)
				.append(", ").append("stageLabel=").append(stageLabel)
				.append(", ").append("getRecordsRead=").append(recordsRead)
				.append(", ").append("getRecordsWritten=").append(recordsWritten)
				.append(", ").append("executionTime=").append(executionTime)
				.append(", ").append("processingTime=").append(processingTime)
				.append(", ").append("readBlockingTime=").append(readBlockingTime)
				.append(", ").append("readBlockingPercent=").append(readBlockingPercent)
				.append(", ").append("writeBlockingTime=").append(writeBlockingTime)
				.append(", ").append("writeBlockingPercent=").append(writeBlockingPercent)
				.append(", ").append("options=").append(options)
				.append("]\n");
		
		return builder.toString();
	}

}
