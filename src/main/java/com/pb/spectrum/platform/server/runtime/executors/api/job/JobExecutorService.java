package com.pb.spectrum.platform.server.runtime.executors.api.job;

import com.pb.spectrum.platform.server.runtime.api.job.JobOptions;
import com.pb.spectrum.platform.server.runtime.api.job.JobSubmitInfo;

/**
 * An interface for sending jobs to the job executor service.
 * 
 */
public interface JobExecutorService
{
   // submit action

   /**
    * Submits the specified job for execution
    * 
    * @param jobName
    * @param options the job options
    * @return Returns the submission result that has a job ID
    * @throws JobExecutorServiceException
    */
   JobSubmitInfo startJob(String jobName, JobOptions options) throws JobExecutorServiceException;

   // job info accessor methods

   /**
    * Answers the job number.
    * 
    * @param jobId
    * @return Job number
    * @throws JobExecutorServiceException
    */
   public int getJobNumber(String jobId) throws JobExecutorServiceException;

   /**
    * Answers state of the job (submitting, running, etc)
    * 
    * @param jobId
    * @return String representation of the job state enum
    * @throws JobExecutorServiceException
    */
   public String getExecutionState(String jobId) throws JobExecutorServiceException;

   /**
    * Submits a comment regarding the job
    * 
    * @param jobId
    * @param msg - Comment to submit related to the job
    * @throws JobExecutorServiceException
    */
   public void addComment(String jobId, String msg) throws JobExecutorServiceException;

   /**
    * 
    * Answers the job execution result summary
    * 
    * @param jobId
    * @return
    * @throws JobExecutorServiceException
    */
   public JobExecutionResult getExecutionResult(String jobId) throws JobExecutorServiceException;

}
