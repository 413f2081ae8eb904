package com.pb.spectrum.platform.server.common.status;

/** The server's run state; implemented by the platform server. */
public interface ServerRuntimeStatus {

	enum STATUS {
		STARTING, RUNNING, STOPPING, STOPPED
	}

	void registerListener(ServerRuntimeStatusListener listener);
}
