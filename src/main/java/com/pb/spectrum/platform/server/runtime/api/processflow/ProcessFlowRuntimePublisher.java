/*
 * Publishing interface whose stop request is marked, through the integration annotations, for a
 * TOPIC channel.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;

@IntegrationProvider
public interface ProcessFlowRuntimePublisher {
    @ChannelStrategy(channelType = ChannelType.TOPIC)
    void stopProcessFlow(String processFlowId);
}
