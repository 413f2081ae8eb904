/*
 * Holds one event and the dispatcher that should get it, so that a pool thread can deliver the
 * event later by calling that dispatcher's fireEvent from run.
 */
package com.pb.spectrum.platform.server.common.eventing.impl;

import com.pb.spectrum.api.security.SecuredRunnable;
import com.pb.spectrum.platform.server.common.eventing.Event;
import com.pb.spectrum.platform.server.common.eventing.EventDispatcher;

@SecuredRunnable
public class AsyncEventDispatcherRunner implements Runnable
{
    private EventDispatcher dispatcher;
    private Event event;
    
    public AsyncEventDispatcherRunner(EventDispatcher dispatcher, Event event)
    {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    public void run()
    {
        dispatch(event);
    }
    
    private void dispatch(Event event)
    {
        dispatcher.fireEvent(event);
    }
}
