/*
 * Exception for dataflow configuration failures; its three constructors pass the message, the
 * cause or both unchanged to FlowConfigurationException.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

/**
 * Dataflow configuration exception.
 */
public class DataflowConfigurationException extends FlowConfigurationException
{
    public DataflowConfigurationException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public DataflowConfigurationException(String message)
    {
        super(message);
    }

    public DataflowConfigurationException(Throwable cause)
    {
        super(cause);
    }
}
