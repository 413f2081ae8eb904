/*
 * The exception declared by both RemoteStageService operations, start and cleanup. Its
 * constructors pass any message and cause unchanged to StageException.
 */
package com.pb.spectrum.platform.server.config.api.dataflow.remote;

import com.g1.dcg.stage.StageException;

/**
 * RemoteStageException serves as the exception for the RemoteStageService.
 */
public class RemoteStageException extends StageException {

    public RemoteStageException() {
    }

    public RemoteStageException(String message, Throwable cause) {
        super(message, cause);
    }

    public RemoteStageException(String message) {
        super(message);
    }

    public RemoteStageException(Throwable t) {
        super(t);
    }
}
