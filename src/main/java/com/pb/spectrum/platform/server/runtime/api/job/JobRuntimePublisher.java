package com.pb.spectrum.platform.server.runtime.api.job;

import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;

import org.springframework.integration.annotation.Header;

/**
 * Job publisher used to perform actions on jobs
 */

@IntegrationProvider
public interface JobRuntimePublisher {

  /**
   * Pause a running job
   * 
   * @param id - id of job
   */
  @ChannelStrategy( channelType = ChannelType.TOPIC )
  public void pauseJob( @Header( "jobId" ) String id, @Header( "jobName" ) String jobName );

  /**
   * Resume a paused job
   * 
   * @param id - id of job
   */
  @ChannelStrategy( channelType = ChannelType.TOPIC )
  public void resumeJob( @Header( "jobId" ) String id, @Header( "jobName" ) String jobName );

  /**
   * Cancel a running job
   * 
   * @param id - id of job
   */
  @ChannelStrategy( channelType = ChannelType.TOPIC )
  public void cancelJob( @Header( "jobId" ) String id, @Header( "jobName" ) String jobName );

}
