/*
 * Inbound endpoint that drains a named Hazelcast queue on a single background thread and passes
 * each message to forwardMessage. init must be called to start it: it starts the producer, looks
 * up the queue, sets the running flag and submits the listener. doStop clears the flag and
 * interrupts the thread, and the listener loop ends at its next check of the flag.
 */
package com.pb.spectrum.common.springintegration.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IQueue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.messaging.Message;

public class HazelcastQueueInboundEndpoint extends HazelcastInboundEndpoint {
    private static final Logger log = LoggerFactory.getLogger(HazelcastQueueInboundEndpoint.class);
    private String queueName;
    private IQueue<Message<?>> queue;
    /**
     * volatile so the listener thread sees the write made by doStop on another thread.
     */
    private volatile boolean running;

    /**
     * One thread, so messages from this queue are forwarded one at a time in the order they are
     * taken.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    public HazelcastQueueInboundEndpoint(HazelcastInstance hz, String queue) {
        super(hz);
        this.queueName = queue;
    }

    public void init() {
        super.doStart();
        queue = getHazelcastInstance().getQueue(queueName);

        running = true;
        executor.submit(new QueueListener(queue));
    }

    protected void doStop() {
        log.info("Shutting down adapter on queue " + queue.getName());
        running = false;
        executor.shutdownNow(); //tries/interrupts the listener thread
        super.doStop();
    }

    private class QueueListener implements Callable<Object> {
        private IQueue<Message<?>> queue;

        QueueListener(IQueue<Message<?>> queue) {
            this.queue = queue;
        }

        @Override
        public Object call() throws Exception {
            while (running) {
                try {
                    // The short 100 ms poll bounds how long the loop goes before checking running
                    // again.
                    Message<?> msg = queue.poll(100, TimeUnit.MILLISECONDS);
                    if (msg != null) {
                        forwardMessage(msg);
                    }
                } catch (InterruptedException ignore) {
                    log.error("Interrupted during pooling  " + ignore.getMessage());
                    Thread.currentThread().interrupt();
                } catch (Throwable ignore) {
                    // Any other failure, such as an exception from forwardMessage for a message
                    // without a reply header, is logged. The loop then pauses a second rather than
                    // spinning on a repeating error.
                    log.error("Error during pooling  " + ignore.getMessage());
                    //cool-off before continuing
                    Thread.sleep(1000);
                }
            }

            log.debug("shutting down listener on queue" + queue.getName());

            return null;
        }
    }

}
