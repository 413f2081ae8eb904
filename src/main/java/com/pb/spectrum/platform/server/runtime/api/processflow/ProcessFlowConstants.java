/*
 * Shared process flow names and default values; the two long defaults match, by name, the
 * receiveTimeout and timeToLive parameters of waitForProcessFlow.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

public interface ProcessFlowConstants {
  public static final String SUCCESS_NAME = "success";
  public static final String PROCESS_FLOW_FILE_RESOURCES_DESTINATION = "ProcessFlowFileResources";
  public static final long DEFAULT_TIME_TO_LIVE = 300000;
  public static final long DEFAULT_RECEIVE_TIMEOUT = 5000;
}
