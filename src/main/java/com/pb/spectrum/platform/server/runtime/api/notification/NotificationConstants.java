/*
 * String keys for the parameters carried by notifications. They cover job record counts and
 * process flow details, and senders and readers must use the same constants so that the keys
 * match.
 */
package com.pb.spectrum.platform.server.runtime.api.notification;

/**
 * Common constants for use with spectrum notifications of all types 
 */
public interface NotificationConstants {

	public static final String PARAMETER_JOBID = "jobId";
	public static final String PARAMETER_JOBNAME = "jobName";
	/**
	 * Singular key, distinct from PARAMETER_COMMENTS below.
	 */
	public static final String PARAMETER_COMMENT = "comment";
    public static final String PARAMETER_RECORDSPROCESSED = "recordsProcessed";
    public static final String PARAMETER_RECORDSSUCCEEDED = "recordsSucceeded"; 
    public static final String PARAMETER_RECORDSFAILED = "recordsFailed";
    public static final String PARAMETER_RECORDSMALFORMED = "recordsMalformed";
    
    //process flow constants
	public static final String PARAMETER_PROCESS_FLOW_ID = "processFlowId";
	public static final String PARAMETER_PROCESS_FLOW_NAME = "processFlowName";
	
	/**
	 * Plural key, separate from PARAMETER_COMMENT above; a value stored under one key is not found
	 * under the other.
	 */
	public static final String PARAMETER_COMMENTS = "comments";
	public static final String PARAMETER_ACTIVITIES = "activities";
	public static final String PARAMETER_USERNAME = "username";
	public static final String PARAMETER_STATUS = "status";
	public static final String PARAMETER_START_TIME = "startTime";
	public static final String PARAMETER_END_TIME = "endTime";
	
}
