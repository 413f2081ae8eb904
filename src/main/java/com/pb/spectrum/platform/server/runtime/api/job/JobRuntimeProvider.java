package com.pb.spectrum.platform.server.runtime.api.job;

import com.pb.spectrum.platform.server.common.validation.ValidationException;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;

import java.util.List;

import org.springframework.integration.annotation.Header;

/**
 * Public interface for the Job Runtime.
 */
public interface JobRuntimeProvider {

  /**
   * Submit a job for a job definition
   * 
   * @param jobDefId
   * @param options
   * @return job submit info
   * @throws com.pb.spectrum.platform.server.common.validation.ValidationException
   * @throws JobRuntimeException
   */
  public JobSubmitInfo submitJob( @Header( "jobDefinitionId" ) String jobDefId, JobOptions options ) throws ValidationException,
      JobRuntimeException;

  /**
   * Submit a job for a dataflow
   * 
   * @param dataflowDefinition
   * @return job submit info
   * 
   * @throws ValidationException
   */
  public JobSubmitInfo submitJobDataflow( DataflowVersionDefinition dataflowDefinition ) throws ValidationException;

  /**
   * Submit a job for a dataflow
   * 
   * @param dataflowDefinition
   * @param options
   * @return job submit info
   * 
   * @throws ValidationException
   */
  public JobSubmitInfo submitJobDataflow( DataflowVersionDefinition dataflowDefinition, JobOptions options ) throws ValidationException;

  /**
   * 
   * @param jobId
   * @param timeout
   * @param interval
   * @return true if successfully detected job completion
   * @throws com.pb.spectrum.platform.server.common.validation.ValidationException
   * @throws JobRuntimeException
   */
  public boolean waitForJob( String jobId, long timeout, long interval ) throws ValidationException, JobRuntimeException;

  /**
   * Returns each stage's stream for the job with the given ID, as stage name and URL pairs. Unlike
   * the submit and wait methods, it declares no checked exceptions.
   */
  public List< StageStreamLocation > getJobStreams( String id );
}
