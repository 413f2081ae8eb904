/*
 * Outbound endpoint that publishes each message to a named Hazelcast topic; synchronous sends wait
 * for one reply per cluster member by default.
 */
package com.pb.spectrum.common.springintegration.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.ITopic;

import org.springframework.messaging.Message;

public class HazelcastTopicOutboundEndpoint extends HazelcastOutboundEndpoint {

    private ITopic<Message<?>> topic;

    public HazelcastTopicOutboundEndpoint(HazelcastInstance hz, String topic, int timeout, boolean asynchronous) {
        super(hz, topic, timeout, asynchronous);
        this.topic = hz.getTopic(topic);
    }

    @Override
    protected void doSend(Message<?> message) {
        topic.publish(message);
    }

}
