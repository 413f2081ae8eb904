package com.pb.spectrum.platform.server.runtime.api.dataflow.remote;

import com.pb.spectrum.platform.server.config.api.dataflow.remote.RemoteStageException;
import com.pb.spectrum.platform.server.config.api.dataflow.remote.RemoteStageStartRequest;
import com.pb.spectrum.platform.server.config.api.dataflow.remote.RemoteStageStartResponse;

/**
 * ServerRuntime APIs for providing connections to remote stages
 */
public interface RemoteStageRuntimeProvider {
	/**
	 * Accepts a request to start a remote stage, and returns a RemoteStageStartResponse
	 * containing all connection information.
	 *
	 * @param request A RemoteStageStartRequest containing the necessary information to return
	 * connection information for the remote stage.
	 * @return A RemoteStageStartResponse containing all information necessary for the platform to connect to the stage.
	 */
	RemoteStageStartResponse start(RemoteStageStartRequest request) throws RemoteStageException;
}
