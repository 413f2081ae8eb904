/*
 * Serializable base event whose asynchronous flag is fixed once by the subclass constructor.
 */
package com.pb.spectrum.platform.server.common.eventing;

import java.io.Serializable;

public abstract class Event implements Serializable {

	private boolean asynch;

	protected Event(boolean asynch) {
		this.asynch = asynch;
	}

	public boolean isAsynch() {
		return asynch;
	}
}
