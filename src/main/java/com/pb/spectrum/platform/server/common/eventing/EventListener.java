/*
 * Receives events; FilteredEventListener wraps one to forward only accepted events.
 */
package com.pb.spectrum.platform.server.common.eventing;

public interface EventListener {

	public void handleEvent(Event event);
}
