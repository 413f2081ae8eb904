package com.pb.spectrum.platform.server.runtime.api.microflow;

import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;

import org.springframework.integration.annotation.Header;

@IntegrationProvider
public interface MicroFlowRuntimePublisher {
  /**
   * Starts a MicroFlow on the specified engine using the provided MicroFlow job request.
   * 
   * @param engineId The unique ID of the engine on which to start the MicroFlow.
   * @param request The job request.
   */
  @ChannelStrategy( channelType = ChannelType.TOPIC )
  void startFlow( @Header( "selectorId" ) String engineId, MicroFlowStartRequest request );

  /**
   * The selectorId header holds an engine ID in startFlow but a job ID here and in cancelFlow, so
   * its meaning depends on the method.
   */
  @ChannelStrategy( channelType = ChannelType.TOPIC )
  void stopFlow( @Header( "selectorId" ) String jobId );

  @ChannelStrategy( channelType = ChannelType.TOPIC )
  void cancelFlow( @Header( "selectorId" ) String jobId );
}
