/*
 * Declares one call that sends a conversion configuration out through the platform's integration
 * messaging, as the interface annotation marks.
 */
package com.pb.spectrum.platform.server.runtime.api.convert;

import com.g1.dcg.stage.type.ConversionConfiguration;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;

/*
 * Platform server provider used to publish conversion configuration to member nodes
 */
@IntegrationProvider
public interface ConversionRuntimePublisher
{
    /**
     * Sent on a topic channel, so every subscriber receives the configuration, not just one
     * receiver.
     */
    @ChannelStrategy(channelType = ChannelType.TOPIC)
    public void setConversionConfiguration(ConversionConfiguration conversionConfiguration);
}
