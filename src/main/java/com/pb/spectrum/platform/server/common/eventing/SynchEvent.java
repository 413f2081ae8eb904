/*
 * Base for events flagged synchronous by passing false to Event.
 */
package com.pb.spectrum.platform.server.common.eventing;

public abstract class SynchEvent extends Event {

	public SynchEvent() {
		super(false);
	}
}
