/*
 * Declares a topic-channel message that carries a new LoggingConfiguration, with eventLogManager
 * named as the skeleton reference; sending it may throw LoggingRuntimeException.
 */
package com.pb.spectrum.platform.server.runtime.api.logging;

import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;
import com.pb.spectrum.platform.server.config.api.logging.LoggingConfiguration;

@IntegrationProvider( skeletonReference = "eventLogManager" )
public interface LoggingRuntimePublisher {

  @ChannelStrategy( channelType = ChannelType.TOPIC )
  void changeLoggingConfiguration( LoggingConfiguration loggingConfig ) throws LoggingRuntimeException;
}
