/*
 * Sends events to registered listeners, either on the caller's thread or on a fixed thread pool,
 * chosen by each event's isAsynch flag. Listener registration and delivery both go to one inner
 * SimpleEventDispatcher, which the two paths share. A one-way lifecycle controls delivery: events
 * fired before start or after stop are dropped without error, and a stopped instance cannot be
 * started again.
 */
package com.pb.spectrum.platform.server.common.eventing.impl;

import com.g1.cdq.util.ConcurrentUtil;
import com.g1.cdq.util.NamedThreadFactory;
import com.pb.spectrum.platform.server.common.eventing.Event;
import com.pb.spectrum.platform.server.common.eventing.EventDispatcher;
import com.pb.spectrum.platform.server.common.eventing.EventListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("unchecked")
public class EventDispatcherImpl implements EventDispatcher
{
    private static final Log log = LogFactory.getLog(EventDispatcher.class);
    
    private static final String EVENT_DISPATCHER_THREAD_NAME = "EventDispatcher";
    private static final int DEFAULT_THREADCOUNT = 10;
    
    private static final byte READY   = 0;
    private static final byte RUNNING = 1;
    private static final byte STOPPED = 2;
    
    /**
     * Volatile so that fireEvent, which reads it without a lock, sees start and stop calls made on
     * other threads.
     */
    private volatile byte state;
    
    private ExecutorService executor;
    
    /**
     * Called from the caller's thread for synchronous events and from pool threads for
     * asynchronous ones.
     */
    private EventDispatcher dispatcher = new SimpleEventDispatcher();
    
    public EventDispatcherImpl()
    {
        this(DEFAULT_THREADCOUNT);
    }
    
    public EventDispatcherImpl(int numThreads)
    {
        if (numThreads <= 0)
        {
            throw new IllegalArgumentException("Number of threads should be greater than zero: actual value = " + numThreads);
        }
        
        // The pool is created here, not in start, so it exists from construction until stop shuts
        // it down.
        executor = Executors.newFixedThreadPool(numThreads, new NamedThreadFactory(EVENT_DISPATCHER_THREAD_NAME));
        state = READY;
    }
    
    public void start()
    {
        // The lock stops two concurrent start calls from both seeing READY and both moving to
        // RUNNING.
        synchronized(this)
        {
            if (state == RUNNING)
            {
                throw new IllegalStateException("EventDispatcher is already running");
            }
            
            if (state == STOPPED)
            {
                throw new IllegalStateException("EventDispatcher cannot be restarted");
            }
            
            state = RUNNING;
        }
        
        log.info("Started");
    }
    
    public void stop()
    {
        // Setting STOPPED before shutting down the pool makes fireEvent drop new events first.
        state = STOPPED;
        ConcurrentUtil.shutdown(executor);
        
        log.info("Stopped");
    }
    
    public void registerListener(EventListener listener, Class eventType)
    {
        if (log.isDebugEnabled())
        {
            log.debug("Registering listener: " + listener + " type: " + eventType);
        }
        
        dispatcher.registerListener(listener, eventType);
    }
    
    
    public void unregisterListener(EventListener listener, Class eventType)
    {
        if (log.isDebugEnabled())
        {
            log.debug("Unregistering listener: " + listener + " type: " + eventType);
        }
        
        dispatcher.unregisterListener(listener, eventType);
    }
    
    public void fireEvent(Event event)
    {
        // In any other state the event is dropped silently, so an event fired before start is
        // lost.
        if (state == RUNNING)
        {
            if (log.isDebugEnabled())
            {
                log.debug("Firing event: " + event);
            }

            if (event.isAsynch())
            {
                performAsynchFire(event);
            }
            else
            {
                performSynchFire(event);
            }
        }
    }
    
    private void performSynchFire(Event event)
    {
        dispatcher.fireEvent(event);
    }
    
    private void performAsynchFire(Event event)
    {
        // Returns once the task is queued, so exceptions thrown by listeners on the pool thread
        // never reach the caller.
        executor.execute(new AsyncEventDispatcherRunner(dispatcher, event));
    }
}
