package com.pb.spectrum.platform.server.config.api.job;

/**
 * This interface provides job configuration setting for the server
 */
public interface JobConfigurationProvider {

	/**
	 * Gets the maximum number of malformed records allowed during a job run
	 * @return the number of maximum malformed records
	 */
	public long getMaximumMalformedRecords();

	/**
	 * Access Type recognized by the ACL Provider for the Job security interface.
	 */
	public static final String JOB_ACL_TYPE = "Platform.Job";

}
