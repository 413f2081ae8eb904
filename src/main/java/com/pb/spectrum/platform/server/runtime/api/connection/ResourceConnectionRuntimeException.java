package com.pb.spectrum.platform.server.runtime.api.connection;

import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;

/**
 * Thrown if an error occurs manipulating a ResourceConnection
 */
public class ResourceConnectionRuntimeException extends ResourceConnectionException
{
    /**
     * Create an exception with a message and cause. Refer to {@link ResourceConnectionException} for
     * information on how the parameters are used.
     *
     * @param message The message
     * @param cause The cause
     */
    public ResourceConnectionRuntimeException(String message, Throwable cause)
    {
        // Each constructor passes its arguments straight to ResourceConnectionException and adds
        // no state, so a handler that catches that base type also catches this one and sees the
        // same message and cause.
        super(message, cause);
    }

    /**
     * Create an exception with a message. Refer to {@link ResourceConnectionException} for
     * information on how the parameters are used.
     *
     * @param message The message
     */
    public ResourceConnectionRuntimeException(String message)
    {
        super(message);
    }

    /**
     * Create an exception with a cause. Refer to {@link ResourceConnectionException} for
     * information on how the parameters are used.
     *
     * @param cause The cause
     */
    public ResourceConnectionRuntimeException(Throwable cause)
    {
        super(cause);
    }
}
