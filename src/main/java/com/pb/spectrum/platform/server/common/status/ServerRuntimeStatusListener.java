/*
 * A callback that is handed a server run state as a STATUS value.
 */
package com.pb.spectrum.platform.server.common.status;

public interface ServerRuntimeStatusListener {

	void notify(ServerRuntimeStatus.STATUS status);
}
