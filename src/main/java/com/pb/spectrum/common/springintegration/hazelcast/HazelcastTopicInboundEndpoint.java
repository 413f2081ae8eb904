/*
 * Inbound endpoint that subscribes to a named Hazelcast topic on start and hands each published
 * message to forwardMessage. Each subscribed member receives the message, so each one answers a
 * synchronous request.
 */
package com.pb.spectrum.common.springintegration.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.ITopic;
import com.hazelcast.core.MessageListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.messaging.Message;

public class HazelcastTopicInboundEndpoint extends HazelcastInboundEndpoint {
    private static final Log log = LogFactory.getLog(HazelcastTopicInboundEndpoint.class);

    private String topicName;
    private ITopic<Message<?>> topic;
    /**
     * Registration id returned by addMessageListener, kept so doStop removes exactly this
     * listener.
     */
    private String listenerId;

    public HazelcastTopicInboundEndpoint(HazelcastInstance hz, String topic) {
        super(hz);
        this.topicName = topic;
    }

    protected void doStart() {
        super.doStart();
        topic = getHazelcastInstance().getTopic(topicName);

        listenerId = topic.addMessageListener(new MessageListener<Message<?>>() {
            @Override
            public void onMessage(com.hazelcast.core.Message<Message<?>> message) {
                if (log.isDebugEnabled())
                    log.debug("Received message(" + topicName + "): " + message + " and forwarding");
                forwardMessage(message.getMessageObject());
            }
        });
    }

    protected void doStop() {
        // Relies on doStart having run, since topic and listenerId are only set there.
        topic.removeMessageListener(listenerId);
        super.doStop();
    }

}
