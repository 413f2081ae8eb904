/*
 * Base for inbound endpoints that pass messages arriving from Hazelcast into the Spring
 * Integration flow through sendMessage. Subclasses call forwardMessage for each arrival. When the
 * message carries the reply header, forwardMessage acts as the far end of a synchronous request.
 * It posts a HazelcastAdapterReplyMessage, holding any failure, onto the Hazelcast queue named by
 * that header. Messages without the header are simply sent on, and a failure there propagates to
 * the subclass's caller.
 */
package com.pb.spectrum.common.springintegration.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.Member;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.integration.endpoint.MessageProducerSupport;
import org.springframework.messaging.Message;

public abstract class HazelcastInboundEndpoint extends MessageProducerSupport implements HazelcastAdapter {
    private static Log log = LogFactory.getLog(HazelcastInboundEndpoint.class);

    private HazelcastInstance hz;


    public HazelcastInboundEndpoint(HazelcastInstance hz) {
        this.hz = hz;
    }

    protected HazelcastInstance getHazelcastInstance() {
        return hz;
    }

    protected void doStop() {
        super.doStop();
    }

    void forwardMessage(Message<?> message) {
        boolean requiresReply = false;
        Member clusterMember = null;

        // sendSynch on the outbound side sets this header, so its presence marks a request whose
        // sender is blocked polling a reply queue.
        if (message.getHeaders().get(REPLY_CHANNEL_HEADER_NAME) != null) {
            requiresReply = true;
        }

        // synch call
        if (requiresReply) {
            if (log.isDebugEnabled()) log.debug("Handling synch message: " + message);

            try {
                clusterMember = hz.getCluster().getLocalMember();
            } catch (UnsupportedOperationException e) {
                // Fallback for instances that do not support getLocalMember: the first listed
                // cluster member is named in the reply instead.
                clusterMember = hz.getCluster().getMembers().iterator().next();
            }

            HazelcastAdapterReplyMessage reply = new HazelcastAdapterReplyMessage(clusterMember);
            try {
                this.sendMessage(message);
            } catch (Throwable t) {
                if (log.isDebugEnabled()) log.debug("Caught exception.  Adding to reply.", t);
                reply.setThrowable(t);
            } finally {
                if (log.isDebugEnabled()) log.debug("Sending reply: " + reply);
                hz.getQueue((String) message.getHeaders().get(REPLY_CHANNEL_HEADER_NAME)).add(reply);
            }
            // asynch call
        } else {
            if (log.isDebugEnabled()) log.debug("Handling asynch message: " + message);

            this.sendMessage(message);
        }

    }

}
