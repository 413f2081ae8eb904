package com.pb.spectrum.platform.server.runtime.executors.api.pflow;

import com.pb.spectrum.platform.server.runtime.api.job.FileResource;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessFlowSubmitInfo;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessflowSettings;

import java.util.Collection;

/**
 * An interface for sending process flows to the process flow executor service.
 * 
 */
public interface PflowExecutorService
{
   // startProcessFlow action

   /**
    * Submit the specified process flow for execution with the specified settings.
    * 
    * @param pflowName The name of the process flow to submit for execution.
    * @param pflowSettings The requested run-time settings of the process flow execution.
    * @return Return the result of the submitted process flow execution.
    * @throws PflowExecutorServiceException if an error occurs
    */
   ProcessFlowSubmitInfo startProcessFlow(String pflowName, ProcessflowSettings pflowSettings)
         throws PflowExecutorServiceException;

   // process flow info accessor methods

   /**
    * Return the process number of the submitted process flow.
    * 
    * @param pflowId The id of the submitted process flow.
    * @return Return the process number of the submitted process flow.
    * @throws PflowExecutorServiceException if an error occurs
    */
   public int getProcessNumber(String pflowId) throws PflowExecutorServiceException;

   /**
    * Return the execution state of the submitted process flow.
    * 
    * @param pflowId The id of the submitted process flow.
    * @return Return the process execution state of the submitted process flow.
    * @throws PflowExecutorServiceException if an error occurs
    */
   public String getExecutionState(String pflowId) throws PflowExecutorServiceException;

   /**
    * Return the file resources for the submitted process flow.
    * 
    * @param pflowId The id of the submitted process flow.
    * @return Return the file resources of the submitted process flow.
    * @throws PflowExecutorServiceException if an error occurs
    */
   public Collection<FileResource> getFileResources(String pflowId) throws PflowExecutorServiceException;
}
