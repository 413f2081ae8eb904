/*
 * Exercises EventDispatcherImpl, whose listeners register per event class. A SynchEvent subclass
 * reaches its listener on the firing thread, and an AsynchEvent subclass reaches it on a thread of
 * the dispatcher's. A FilteredEventListener passes on only the events its filter accepts, and
 * after stop nothing is delivered and start throws. Recorder logs each event with its thread and
 * counts down a latch, so the test waits for asynchronous delivery instead of sleeping.
 * CompositeEventFilter is tested on its own as an OR of its filters.
 */
package com.pb.spectrum.platform.server.common.eventing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.platform.server.common.eventing.impl.EventDispatcherImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Sync events on the caller's thread, async ones on the pool, filtered ones dropped, nothing after stop. */
public class EventDispatcherTest {

    /**
     * Delivered synchronously, on the thread that fires it.
     */
    static class Saved extends SynchEvent {
    }

    /**
     * Delivered asynchronously; the filter made by named() matches on its name.
     */
    static class Deployed extends AsynchEvent {
        final String name;

        Deployed(String name) {
            this.name = name;
        }
    }

    static class Recorder implements EventListener {
        /**
         * Synchronized lists, because asynchronous deliveries add from dispatcher threads while
         * the test thread reads.
         */
        final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());
        final List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());
        /**
         * A count of one, so the first delivery releases await; volatile so that a replaced latch
         * is seen by the delivering thread.
         */
        volatile CountDownLatch latch = new CountDownLatch(1);

        public void handleEvent(Event event) {
            events.add(event);
            threads.add(Thread.currentThread());
            latch.countDown();
        }
    }

    private static EventFilter named(final String name) {
        return new EventFilter() {
            public boolean evaluate(Event event) {
                // The cast assumes that only Deployed events reach this filter, which holds
                // because it is registered for Deployed only.
                return name.equals(((Deployed) event).name);
            }
        };
    }

    @Test
    public void deliversSyncInlineAsyncOnPoolFilteredNotAtAllAndNothingAfterStop() throws Exception {
        EventDispatcherImpl dispatcher = new EventDispatcherImpl(2);
        dispatcher.start();
        Recorder sync = new Recorder();
        Recorder async = new Recorder();
        dispatcher.registerListener(sync, Saved.class);
        dispatcher.registerListener(new FilteredEventListener(named("keep"), async), Deployed.class);

        Saved saved = new Saved();
        dispatcher.fireEvent(saved);
        assertEquals(Collections.singletonList(saved), sync.events);
        // Synchronous delivery ran on the test thread, so the event was already recorded when
        // fireEvent returned.
        assertSame(Thread.currentThread(), sync.threads.get(0));

        // Rejected by named("keep"), so this event never reaches async.
        dispatcher.fireEvent(new Deployed("drop"));
        Deployed kept = new Deployed("keep");
        dispatcher.fireEvent(kept);
        // Waits up to five seconds for the one delivery the latch counts, the kept event.
        assertTrue(async.latch.await(5, TimeUnit.SECONDS));
        // Stop comes after the await, so the kept event has been delivered before shutdown.
        dispatcher.stop();
        assertEquals(Collections.singletonList(kept), async.events);
        assertNotSame(Thread.currentThread(), async.threads.get(0));
        // Asynchronous deliveries run on threads whose names start with EventDispatcher.
        assertTrue(async.threads.get(0).getName().startsWith("EventDispatcher"));
        assertEquals(1, sync.events.size());

        // After stop, neither kind of event is delivered, so both counts stay at one.
        dispatcher.fireEvent(new Saved());
        dispatcher.fireEvent(new Deployed("keep"));
        assertEquals(1, sync.events.size());
        assertEquals(1, async.events.size());
    }

    @Test
    public void listenerForSupertypeGetsSubtypesAndUnregisteredOneNothing() {
        EventDispatcherImpl dispatcher = new EventDispatcherImpl(1);
        dispatcher.start();
        Recorder all = new Recorder();
        Recorder gone = new Recorder();
        // Registered for the supertype SynchEvent, so a Saved event reaches it too.
        dispatcher.registerListener(all, SynchEvent.class);
        dispatcher.registerListener(gone, Saved.class);
        // Unregistering with the same event class removes the listener, so gone records nothing.
        dispatcher.unregisterListener(gone, Saved.class);
        dispatcher.fireEvent(new Saved());
        dispatcher.stop();
        assertEquals(1, all.events.size());
        assertTrue(gone.events.isEmpty());
    }

    @Test(expected = IllegalStateException.class)
    public void stoppedDispatcherCannotRestart() {
        EventDispatcherImpl dispatcher = new EventDispatcherImpl(1);
        dispatcher.start();
        dispatcher.stop();
        // A dispatcher that has been stopped refuses to start again and throws
        // IllegalStateException.
        dispatcher.start();
    }

    @Test
    public void compositeFilterIsOrOfItsFiltersAndEmptyOneRejects() {
        CompositeEventFilter composite = new CompositeEventFilter();
        // With no filters added, evaluate returns false.
        assertFalse(composite.evaluate(new Deployed("a")));
        composite.addEventFilter(named("a"));
        composite.addEventFilter(named("b"));
        assertTrue(composite.evaluate(new Deployed("a")));
        assertTrue(composite.evaluate(new Deployed("b")));
        assertFalse(composite.evaluate(new Deployed("c")));
    }
}
