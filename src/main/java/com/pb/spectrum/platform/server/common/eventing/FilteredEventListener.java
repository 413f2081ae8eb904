/*
 * Forwards an event to the wrapped listener only when the filter's evaluate returns true, and
 * drops rejected events silently.
 */
package com.pb.spectrum.platform.server.common.eventing;

public class FilteredEventListener implements EventListener {

	private EventFilter eventFilter;
	private EventListener eventListener;

	public FilteredEventListener(EventFilter eventFilter, EventListener eventListener) {
		this.eventFilter = eventFilter;
		this.eventListener = eventListener;
	}

	@Override
	public void handleEvent(Event event) {
		if (eventFilter.evaluate(event)) {
			eventListener.handleEvent(event);
		}
	}
}
