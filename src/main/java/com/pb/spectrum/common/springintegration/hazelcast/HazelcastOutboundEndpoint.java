/*
 * Message handler that pushes Spring Integration messages to Hazelcast through the subclass's
 * doSend, either fire-and-forget or as a synchronous request. In synchronous mode it copies the
 * headers and adds a reply channel name. It starts one ReplyWaiter per expected reply on a cached
 * thread pool, sends, and then blocks in waitForReply until every waiter returns or fails. Inbound
 * endpoints post HazelcastAdapterReplyMessage objects onto that reply queue. Failures they carry,
 * and timeouts, are gathered into one AggregateMessageDeliveryException.
 */
package com.pb.spectrum.common.springintegration.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.integration.dispatcher.AggregateMessageDeliveryException;
import org.springframework.integration.handler.AbstractMessageHandler;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.GenericMessage;

public abstract class HazelcastOutboundEndpoint extends AbstractMessageHandler implements HazelcastAdapter {
    private static Log log = LogFactory.getLog(HazelcastOutboundEndpoint.class);
    private HazelcastInstance hz;
    private String endpointName;
    private int timeout;
    private String replyChannelName;
    private boolean asynch;
    /**
     * Number of replies to wait for; zero or less makes each synchronous send wait for one reply
     * per current cluster member, and subclasses may fix it, as the queue endpoint does with 1.
     */
    protected int expectedReplyCount = -1;
    /**
     * A cached pool adds threads as needed, so many concurrent requests each get their own waiter
     * threads.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    public HazelcastOutboundEndpoint(HazelcastInstance hz, String name, int timeout, boolean asynchronous) {
        this.hz = hz;
        this.endpointName = name;
        this.timeout = timeout;
        this.asynch = asynchronous;
    }

    /**
     * Sets a fixed reply channel name. When set, all requests share this one reply channel instead of a
     * temporary per-request channel.
     *
     * @param value the reply channel name
     */
    public void setReplyChannelName(String value) {
        replyChannelName = value;
    }

    protected HazelcastInstance getHazelcastInstance() {
        return hz;
    }

    @Override
    protected void handleMessageInternal(Message<?> message)
            throws Exception {
        if (log.isDebugEnabled()) log.debug("Sending message(" + endpointName + "):" + message);
        try {
            if (asynch) {
                sendAsynch(message);
            } else {
                int replyCount = -1;

                // Example: a topic endpoint in a three-member cluster with this left at -1 waits
                // for 3 replies, one per member; the queue endpoint always waits for 1.
                if (expectedReplyCount > 0) {
                    replyCount = expectedReplyCount;
                } else {
                    replyCount = hz.getCluster().getMembers().size();
                }

                sendSynch(message, replyCount);
            }
        } catch (ExecutionException e) {
            if (log.isDebugEnabled()) log.debug("Exception publishing to " + endpointName, e);
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            } else {
                throw new Exception(e.getCause());
            }

        } catch (Exception e) {
            if (log.isDebugEnabled()) log.debug("Error publishing to " + endpointName, e);
            // Other failures, including the AggregateMessageDeliveryException from waitForReply,
            // are logged and rethrown unchanged.
            throw e;
        }

    }

    protected abstract void doSend(Message<?> message);

    private void sendAsynch(Message<?> message) {
        doSend(message);
    }

    private void sendSynch(Message<?> message, int expectedReplyCount) throws InterruptedException, ExecutionException,
            TimeoutException {
        // Spring message headers are immutable, so they are copied into a mutable map to add the
        // reply header; the caller's message is not altered.
        Map<String, Object> headers = new HashMap<String, Object>();
        for (String key : message.getHeaders().keySet()) {
            headers.put(key, message.getHeaders().get(key));
        }

        boolean tempReply = (replyChannelName == null);

        // With no fixed name, each request gets the prefix plus a random UUID, so concurrent
        // requests never read each other's replies; a fixed name makes all requests share one
        // queue.
        String replyChannel = (!tempReply) ? replyChannelName : REPLY_CHANNEL_NAME_PREFIX + UUID.randomUUID().toString();

        headers.put(REPLY_CHANNEL_HEADER_NAME, replyChannel);
        Message<?> newMessage = new GenericMessage<Object>(message.getPayload(), headers);

        IQueue<HazelcastAdapterReplyMessage> replyQueue = hz.getQueue(replyChannel);
        List<Future<Object>> futures = new ArrayList<Future<Object>>();
        try {

            // One waiter per expected reply; each waiter takes at most one reply off the queue.
            for (int x = 0; x < expectedReplyCount; x++) {
                ReplyWaiter waiter = new ReplyWaiter(replyQueue);
                futures.add(executor.submit(waiter));
            }

            doSend(newMessage);

            waitForReply(message, futures);

        } finally {
            for (Future<Object> future : futures) future.cancel(true); // no waiter outlives its request to take a later reply
            // A fixed reply queue is left in place because other requests share it.
            if (tempReply) replyQueue.destroy(); //destroy queue to prevent dangling queues from being available in hz
        }

    }

    /**
     * Waits on the futures one after another, each for up to timeout + 1 seconds. Every failure is
     * reduced to its innermost cause and collected, so all missing or failed replies are reported
     * together rather than stopping at the first.
     */
    protected void waitForReply(Message<?> message, List<Future<Object>> futures) throws InterruptedException,
            TimeoutException {
        List<Exception> exceptions = new ArrayList<Exception>();

        for (Future<Object> future : futures) {
            try {
                future.get(timeout + 1, TimeUnit.SECONDS); //  timeout + 1, if timeout occurs, don't want to block forever
            } catch (Exception e) {
                if (log.isDebugEnabled())
                    log.debug("Error occurred waiting for response from queue " + endpointName, e);
                // Example: an ExecutionException wrapping a RuntimeException that wraps an Error
                // from a reply yields the Error, which is then wrapped in a new Exception.
                Throwable throwable = getCause(e);
                exceptions.add(throwable instanceof Exception ? ((Exception) throwable) : new Exception(throwable));
            }
        }

        if (exceptions.size() > 0) {
            throw new AggregateMessageDeliveryException(message, "Error delivering distributed message ", exceptions);
        }
    }

    /**
     * Recursively follows getCause down to the deepest throwable; returns e itself when it has no
     * cause.
     */
    private Throwable getCause(Throwable e) {
        Throwable cause = e;
        if (e != null && e.getCause() != null) {
            cause = getCause(e.getCause());
        }

        return cause;
    }

    /**
     * Takes a single reply from the reply queue, waiting up to timeout seconds. It throws on
     * timeout or when the reply carries a throwable, so the failure reaches waitForReply through
     * its Future.
     */
    private class ReplyWaiter implements Callable<Object> {
        private IQueue<HazelcastAdapterReplyMessage> replyQueue;

        ReplyWaiter(IQueue<HazelcastAdapterReplyMessage> queue) {
            replyQueue = queue;
        }

        @Override
        public Object call() throws Exception {
            try {
                HazelcastAdapterReplyMessage reply = replyQueue.poll(timeout, TimeUnit.SECONDS);
                if (log.isDebugEnabled()) log.debug("Reply=" + reply);
                if (reply == null) {
                    throw new Exception("Timeout occurred waiting for response ");
                } else {
                    if (reply.getThrowable() != null) {
                        // getThrowable returns a Throwable, so non-Exception throwables fall to
                        // the catch below and are wrapped in a RuntimeException that call can
                        // throw.
                        throw reply.getThrowable();
                    }
                }
            } catch (Exception e) {
                throw e;
            } catch (Throwable throwable) {
                throw new RuntimeException(throwable);
            }

            return null;
        }


    }

}
