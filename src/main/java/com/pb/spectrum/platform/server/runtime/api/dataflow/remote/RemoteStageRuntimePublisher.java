package com.pb.spectrum.platform.server.runtime.api.dataflow.remote;

import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;

/**
 * The cleanup call goes out on a topic channel, so every subscribed listener receives it rather
 * than just one consumer.
 */
@IntegrationProvider
public interface RemoteStageRuntimePublisher {
	/**
	 * Method that will notify all listeners that the remote stage cleanup should be done.
	 * <p>
	 * This method publishes messages
	 * </p>
	 *
	 * @param runtimeId The runtime id of the stage assigned by the platform.
	 */
	@ChannelStrategy(channelType = ChannelType.TOPIC)
	void cleanup(String runtimeId);
}
