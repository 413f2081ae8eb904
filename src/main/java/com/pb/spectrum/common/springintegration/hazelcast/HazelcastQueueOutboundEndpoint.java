/*
 * Outbound endpoint that adds each message to a named Hazelcast queue, where a single consumer
 * takes it.
 */
package com.pb.spectrum.common.springintegration.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IQueue;

import org.springframework.messaging.Message;

public class HazelcastQueueOutboundEndpoint extends HazelcastOutboundEndpoint {

    private IQueue<Message<?>> queue;

    public HazelcastQueueOutboundEndpoint(HazelcastInstance hz, String queue, int timeout, boolean asynchronous) {
        super(hz, queue, timeout, asynchronous);
        this.queue = hz.getQueue(queue);
        // Synchronous sends therefore wait for exactly one reply.
        this.expectedReplyCount = 1; // one member takes a queued message, so one replies
    }

    protected void doSend(Message<?> message) {
        queue.add(message);
    }


}
