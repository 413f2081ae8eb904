/*
 * Holds the outcome of one process flow run, namely its definition ID, process ID, run number and
 * optional status, and prints it as one delimited line.
 */
package com.g1.dcg.processflow;

public class Result {
	private String processFlowDefinitionId;
	private String processId;
	private int processNum;
	private String status;
	/**
	 * Used only by toString; it is the char zero value until setDelimiter is called.
	 */
	private char delimiter;

	public Result(String newProcessFlowDefinitionId, String newProcessId, int newProcessNum) {
		setProcessId(newProcessId);
		setProcessNum(newProcessNum);
		setProcessFlowDefinitionId(newProcessFlowDefinitionId);
	}

	public String getProcessFlowDefinitionId() {
		return processFlowDefinitionId;
	}

	public String getProcessId() {
		return processId;
	}

	public int getProcessNum() {
		return processNum;
	}

	public String getStatus() {
		return status;
	}

	public void setProcessFlowDefinitionId(String newProcessFlowDefinitionId) {
		processFlowDefinitionId = newProcessFlowDefinitionId;
	}

	public void setProcessId(String newProcessId) {
		processId = newProcessId;
	}

	public void setProcessNum(int processNum) {
		this.processNum = processNum;
	}

	public void setStatus(String newStatus) {
		status = newStatus;
	}

	public void setDelimiter(char newDelimiter) {
		delimiter = newDelimiter;
	}

	@Override
	public String toString() {
		// Leaves out the process ID and appends the status only when it is set; for example
		// "Load", 3, '|' and "failed" give Load|3|failed, and with no status Load|3.
		return processFlowDefinitionId + delimiter + processNum + (status!=null ? ""+ delimiter + status : "");
	}
}
