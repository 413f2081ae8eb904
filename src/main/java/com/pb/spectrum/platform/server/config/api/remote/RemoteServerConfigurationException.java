/*
 * Exception for failures in remote-server configuration. Each of its three constructors passes a
 * message, a cause or both straight to RemoteServerException and adds no state of its own.
 */
package com.pb.spectrum.platform.server.config.api.remote;

import com.pb.spectrum.platform.server.common.remote.RemoteServerException;

public class RemoteServerConfigurationException extends RemoteServerException {

    public RemoteServerConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    public RemoteServerConfigurationException(String message) {
        super(message);
    }

    public RemoteServerConfigurationException(Throwable cause) {
        super(cause);
    }
}
