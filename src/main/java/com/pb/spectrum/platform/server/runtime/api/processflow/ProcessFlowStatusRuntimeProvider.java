package com.pb.spectrum.platform.server.runtime.api.processflow;

import com.pb.spectrum.platform.server.runtime.api.job.FileResource;

import java.util.Collection;

/**
 * API for getting ProcessFlow status
 */
public interface ProcessFlowStatusRuntimeProvider {

  /**
   * Returns the state as a string for a process id, not a process flow id.
   */
  String getState(String processId);
  
  /**
   * Get the client files for the given process flow id.
   *
   * @param processId process id.
   * @return collection of file resources.
   */
  Collection<FileResource> getClientFiles(String processId);

}
