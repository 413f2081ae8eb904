/*
 * Callback for process flow and activity state changes.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow.event;

public interface ProcessFlowListener {

  void processFlowStateChanged(ProcessFlowEvent event);

  void activityStateChanged(ActivityEvent event);

}
