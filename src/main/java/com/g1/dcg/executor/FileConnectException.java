/*
 * Checked exception for a failed file connection; it keeps the id of the job it belongs to, which
 * getJobId returns.
 */
package com.g1.dcg.executor;

public class FileConnectException extends Exception {

	private String jobId;
	
	public FileConnectException(String jobId, String msg) {
		super(msg);
		this.jobId = jobId;
	}
	
	public FileConnectException(String jobId, Exception cause) {
		super(cause);
		this.jobId = jobId;
	}

	public FileConnectException(String jobId, String msg, Exception cause) {
		super(msg, cause);
		this.jobId = jobId;		
	}

	public String getJobId() {
		return jobId;
	}
	
}
