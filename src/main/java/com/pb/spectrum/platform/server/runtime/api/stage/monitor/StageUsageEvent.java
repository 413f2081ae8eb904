/*
 * Carries one dataflow run's usage report: who ran it, which dataflow, the run mode, whether it
 * ran remotely, the elapsed time, and one StageUsageInfo entry per stage. All values are fixed by
 * the constructor and only read back through getters.
 */
package com.pb.spectrum.platform.server.runtime.api.stage.monitor;

import java.io.Serializable;
import java.util.List;

/**
 * Stores stage usage stats
 * 
 *
 */
public class StageUsageEvent implements Serializable {

	
	private String username;
    private String dataflowId;
	private String runMode;
	private boolean remote;
	private long elapsedTime;
	private List<StageUsageInfo> stageInfo;
	
	
	public StageUsageEvent(String username, String dataflowId, String runMode, boolean isRemote,
			long elapsedTime, List<StageUsageInfo> info) {
		this.username = username;
		this.dataflowId = dataflowId;
		this.runMode = runMode;
		this.remote = isRemote;
		this.elapsedTime = elapsedTime;
		this.stageInfo = info;
	}

	
	public String getUsername() {
		return username;
	}

	public String getDataflowId() {
		return dataflowId;
	}


	public String getRunMode() {
		return runMode;
	}


	public boolean isRemote() {
		return remote;
	}


	public long getElapsedTime() {
		return elapsedTime;
	}


	public List<StageUsageInfo> getStageInfo() {
		return stageInfo;
	}
	
	
	
	
	/**
	 * Builds the stage block first, then a header with the run fields and that block in brackets;
	 * each StageUsageInfo.toString ends in a newline, so each stage prints on its own line, and an
	 * empty list gives "[\n]".
	 */
	@Override
	public String toString() {
		StringBuilder statsBuilder = new StringBuilder();
		for(StageUsageInfo info : stageInfo) {
			statsBuilder.append(info.toString());
		}
		
		StringBuilder builder = new StringBuilder();
		builder.append("StageUsageEvent \n")
				.append("elapsed=").append(elapsedTime)
				.append(", ").append("username=").append(username)
				.append(", ").append("dataflowId=").append(dataflowId)
				.append(", ").append("runMode=").append(runMode)
				.append(", ").append("remote=").append(remote)
				.append(", ").append("[\n")
				.append(statsBuilder.toString())
				.append("]");
		
		return builder.toString();
	}
	
}
