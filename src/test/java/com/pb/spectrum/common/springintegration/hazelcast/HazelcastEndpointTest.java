/*
 * Runs two Hazelcast members in one JVM and sends messages from outbound endpoints on member a to
 * inbound endpoints on member b. receive wires each inbound endpoint to a DirectChannel whose
 * handler the test supplies, and records the endpoint so it can be stopped after the class. The
 * queue tests send with false as the last argument and expect handleMessage to return only after
 * the handler has run, or to bring back its failure. The topic test sends with true and polls for
 * the delivery.
 */
package com.pb.spectrum.common.springintegration.hazelcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.integration.dispatcher.AggregateMessageDeliveryException;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHandler;
import org.springframework.messaging.support.GenericMessage;

/** Messages sent on member A reach the inbound endpoint's channel on member B; synchronous sends wait for its reply. */
public class HazelcastEndpointTest {

    private static HazelcastInstance a;
    private static HazelcastInstance b;
    /**
     * Holds every started inbound endpoint, so stopMembers can stop them before the members shut
     * down.
     */
    private static final List<HazelcastInboundEndpoint> endpoints = new ArrayList<HazelcastInboundEndpoint>();

    @BeforeClass
    public static void startMembers() {
        // Both members use the loopback config, so they join each other.
        a = Hazelcast.newHazelcastInstance(LocalHazelcast.config());
        b = Hazelcast.newHazelcastInstance(LocalHazelcast.config());
    }

    @AfterClass
    public static void stopMembers() {
        // The endpoints stop first, while their members are still up.
        for (HazelcastInboundEndpoint endpoint : endpoints) {
            endpoint.stop();
        }
        b.shutdown();
        a.shutdown();
    }

    /** Wires an inbound endpoint on member B to a channel whose handler is given, and starts it. */
    static <E extends HazelcastInboundEndpoint> E receive(E endpoint, MessageHandler handler) {
        DirectChannel channel = new DirectChannel();
        // DirectChannel calls the subscribed handler in the thread that sends to it, so an
        // exception from the handler reaches the endpoint.
        channel.subscribe(handler);
        endpoint.setOutputChannel(channel);
        // The endpoint gets an empty DefaultListableBeanFactory, with no application context
        // behind it.
        endpoint.setBeanFactory(new DefaultListableBeanFactory());
        endpoint.afterPropertiesSet();
        // Only the queue endpoint has an init step, and it runs after setup and before start.
        if (endpoint instanceof HazelcastQueueInboundEndpoint) {
            ((HazelcastQueueInboundEndpoint) endpoint).init();
        }
        endpoint.start();
        endpoints.add(endpoint);
        return endpoint;
    }

    @Test
    public void queueMessageReachesTheOtherMemberAndSynchronousSendWaitsForIt() {
        BlockingQueue<Object> received = new LinkedBlockingQueue<Object>();
        receive(new HazelcastQueueInboundEndpoint(b, "jobs"), message -> received.add(message.getPayload()));

        // 10 and false are passed. The poll below has no timeout, so the payload must already be
        // queued when handleMessage returns.
        new HazelcastQueueOutboundEndpoint(a, "jobs", 10, false).handleMessage(new GenericMessage<String>("run Job1"));

        assertEquals("run Job1", received.poll());
    }

    @Test
    public void topicMessageReachesTheOtherMemberAsynchronously() throws Exception {
        BlockingQueue<Message<?>> received = new LinkedBlockingQueue<Message<?>>();
        receive(new HazelcastTopicInboundEndpoint(b, "events"), received::add);

        // With true the receiver does not rely on the send having finished, and it polls for up to
        // ten seconds.
        new HazelcastTopicOutboundEndpoint(a, "events", 10, true).handleMessage(new GenericMessage<String>("deployed"));

        Message<?> message = received.poll(10, TimeUnit.SECONDS);
        assertEquals("deployed", message.getPayload());
        // An asynchronous send carries no reply channel header.
        assertNull(message.getHeaders().get(HazelcastAdapter.REPLY_CHANNEL_HEADER_NAME));
    }

    @Test
    public void synchronousSendWithoutReplyTimesOut() {
        long start = System.nanoTime();
        try {
            // No endpoint reads this queue. With 1 where the other sends pass 10, the send fails
            // with "Timeout occurred" well within five seconds.
            new HazelcastQueueOutboundEndpoint(a, "nobody.listens", 1, false).handleMessage(new GenericMessage<String>("hello"));
            fail();
        } catch (AggregateMessageDeliveryException e) {
            assertTrue(e.getAggregatedExceptions().get(0).getMessage().startsWith("Timeout occurred"));
        }
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
    }

    @Test
    public void throwableOfTheReceivingHandlerComesBackToTheSender() {
        // One handler covers both cases: the payload "error" throws an Error, and anything else
        // throws an IllegalStateException.
        receive(new HazelcastQueueInboundEndpoint(b, "failing"), message -> {
            if ("error".equals(message.getPayload())) {
                throw new AssertionError("handler broke");
            }
            throw new IllegalStateException("no such job");
        });
        HazelcastQueueOutboundEndpoint sender = new HazelcastQueueOutboundEndpoint(a, "failing", 10, false);
        try {
            sender.handleMessage(new GenericMessage<String>("exception"));
            fail();
        } catch (AggregateMessageDeliveryException e) {
            Exception cause = e.getAggregatedExceptions().get(0);
            // An exception thrown by the handler comes back as the aggregated exception itself,
            // with the same class and message.
            assertSame(IllegalStateException.class, cause.getClass());
            assertEquals("no such job", cause.getMessage());
        }
        try {
            sender.handleMessage(new GenericMessage<String>("error"));
            fail();
        } catch (AggregateMessageDeliveryException e) {
            // An AssertionError is not an Exception, so it comes back one level down, as the cause
            // of the aggregated exception.
            Throwable cause = e.getAggregatedExceptions().get(0).getCause();
            assertSame(AssertionError.class, cause.getClass());
            assertEquals("handler broke", cause.getMessage());
        }
    }
}
