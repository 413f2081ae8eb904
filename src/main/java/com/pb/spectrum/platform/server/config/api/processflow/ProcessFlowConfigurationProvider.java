package com.pb.spectrum.platform.server.config.api.processflow;

/**
 * The process flow configuration provider interface.
 */
public interface ProcessFlowConfigurationProvider {
  /**
   * ACL type names for process flows. They are compile-time constants, so callers inline them and
   * must be recompiled if they change.
   */
  public static final String PROCESSFLOW_ACL_TYPE = "Platform.ProcessFlow";
  /**
   * A separate ACL type from PROCESSFLOW_ACL_TYPE, so exposing a flow is governed apart from the
   * flow itself.
   */
  public static final String PROCESSFLOW_EXPOSE_ACL_TYPE = "Platform.ProcessFlowExpose";

  /**
   * Retrieves the definition of a process flow.
   * @param id Process flow ID (aka name).
   * @return The definition of the process flow.
   * @throws ProcessFlowConfigurationException
   */
  ProcessFlowVersionDefinition getDefinition(String id) throws ProcessFlowConfigurationException;

  /**
   * Exports a process flow into a string representation.
   * @param flow Process flow to export.
   * @return Exported representation of the process flow.
   * @throws ProcessFlowConfigurationException
   */
  String exportProcessFlow(ProcessFlowVersionDefinition flow) throws ProcessFlowConfigurationException;

  /**
   * Event handler for activities registered with the component service.
   * @param activityMetadata
   * @throws ProcessFlowConfigurationException
   */
  void activityRegistered(ActivityMetadata activityMetadata, boolean isFlow) throws ProcessFlowConfigurationException;

  /**
   * Event handler for activities unregistered with the component service.
   * @param activityMetadata
   * @throws ProcessFlowConfigurationException
   */
  void activityUnregistered(ActivityMetadata activityMetadata, boolean isFlow) throws ProcessFlowConfigurationException;
}
