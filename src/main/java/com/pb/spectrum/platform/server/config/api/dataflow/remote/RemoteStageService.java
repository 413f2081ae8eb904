package com.pb.spectrum.platform.server.config.api.dataflow.remote;

import javax.jws.WebService;

/**
 * Web service for starting and cleaning up remote stages.
 */
@WebService
public interface RemoteStageService  {

    /**
     * Starts a remote stage.
     * 
     * @param stageRequest stage request.
     * @return stage start response.
     * @throws RemoteStageException when error occurs
     */
    public RemoteStageStartResponse start (RemoteStageStartRequest stageRequest) 
        throws RemoteStageException;
    
    /**
     * Cleans up after the remote stage request. 
     * 
     * @param requestId request instance id. 
     * @throws RemoteStageException when error occurs during cleanup.
     */
    void cleanup(String requestId) throws RemoteStageException;
}
