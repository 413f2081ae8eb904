/*
 * Base for events flagged asynchronous by passing true to Event.
 */
package com.pb.spectrum.platform.server.common.eventing;

public abstract class AsynchEvent extends Event {

	public AsynchEvent() {
		super(true);
	}
}
