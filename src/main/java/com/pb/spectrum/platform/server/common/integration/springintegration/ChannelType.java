/*
 * Names the two channel kinds a ChannelStrategy can ask for; QUEUE is the default there.
 */
package com.pb.spectrum.platform.server.common.integration.springintegration;

public enum ChannelType {
	QUEUE,
	TOPIC
}
