/*
 * Combines filters with OR, so an event passes if any added filter accepts it.
 */
package com.pb.spectrum.platform.server.common.eventing;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CompositeEventFilter implements EventFilter {

	private Set eventFilters = new HashSet();

	public void addEventFilter(EventFilter filter) {
		eventFilters.add(filter);
	}

	@Override
	public boolean evaluate(Event event) {
		// Stops at the first accepting filter, and with no filters every event is rejected;
		// HashSet order leaves evaluation order unspecified.
		Iterator iterEventFilters = eventFilters.iterator();
		while (iterEventFilters.hasNext()) {
			EventFilter eventFilter = (EventFilter) iterEventFilters.next();
			if ((eventFilter.evaluate(event))) {
				return true;
			}
		}
		return false;
	}
}
