/*
 * Registration and firing may run on different threads. The map is concurrent and each listener
 * list is copy-on-write, so fireEvent can iterate while listeners are added or removed. Lists are
 * never removed from the map, so a class can keep an empty list after its last listener
 * unregisters.
 */
package com.pb.spectrum.platform.server.common.eventing.impl;

import com.pb.spectrum.platform.server.common.eventing.Event;
import com.pb.spectrum.platform.server.common.eventing.EventDispatcher;
import com.pb.spectrum.platform.server.common.eventing.EventListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the listeners by event class and hands an event, on the calling thread, to every listener registered for
 * its class or a supertype of it. A failing listener is logged and does not stop delivery to the others.
 */
public class SimpleEventDispatcher implements EventDispatcher
{
    private static final Log log = LogFactory.getLog(SimpleEventDispatcher.class);

    private final Map<Class, List<EventListener>> listeners = new ConcurrentHashMap<Class, List<EventListener>>();

    public void registerListener(EventListener eventListener, Class eventClass)
    {
        List<EventListener> list = listeners.get(eventClass);
        if (list == null)
        {
            // putIfAbsent followed by a second read makes two threads that register the first
            // listener for a class share one list, instead of one list replacing the other and
            // losing a listener.
            listeners.putIfAbsent(eventClass, new CopyOnWriteArrayList<EventListener>());
            list = listeners.get(eventClass);
        }
        list.add(eventListener);
    }

    public void unregisterListener(EventListener eventListener, Class eventClass)
    {
        List<EventListener> list = listeners.get(eventClass);
        if (list != null)
        {
            list.remove(eventListener);
        }
    }

    public void fireEvent(Event event)
    {
        for (Map.Entry<Class, List<EventListener>> entry : listeners.entrySet())
        {
            // isInstance also matches supertypes. A listener registered under both Object and the
            // event's own class is therefore called twice for one event, once per matching entry.
            if (entry.getKey().isInstance(event))
            {
                for (EventListener listener : entry.getValue())
                {
                    // Only RuntimeException is caught, so an Error still propagates and stops
                    // delivery to the remaining listeners.
                    try
                    {
                        listener.handleEvent(event);
                    }
                    catch (RuntimeException e)
                    {
                        log.error("Listener " + listener + " failed on event " + event, e);
                    }
                }
            }
        }
    }
}
