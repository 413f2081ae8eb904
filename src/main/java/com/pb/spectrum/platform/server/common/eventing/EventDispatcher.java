/*
 * Contract for subscribing listeners per event class and firing events.
 */
package com.pb.spectrum.platform.server.common.eventing;

public interface EventDispatcher {
	public void registerListener(EventListener eventListener, Class eventClass);

	public void unregisterListener(EventListener eventListener, Class eventClass);

	public void fireEvent(Event event);
}
