package com.pb.spectrum.platform.server.runtime.api.dataflow;

import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;

/**
 * Thrown if an error occurs running the dataflow
 */
public class DataflowRuntimeException extends SpectrumRuntimeException
{
    /**
     * Create an exception with a message and cause. Refer to {@link SpectrumRuntimeException} for
     * information on how the parameters are used.
     *
     * @param message The message
     * @param cause The cause
     */
    public DataflowRuntimeException(String message, Throwable cause)
    {
        // Each constructor passes its arguments up to SpectrumRuntimeException unchanged and adds
        // no state, so a handler of the base type sees the same message and cause.
        super(message, cause);
    }

    /**
     * Create an exception with a message. Refer to {@link SpectrumRuntimeException} for
     * information on how the parameters are used.
     *
     * @param message The message
     */
    public DataflowRuntimeException(String message)
    {
        super(message);
    }

    /**
     * Create an exception with a cause. Refer to {@link SpectrumRuntimeException} for
     * information on how the parameters are used.
     *
     * @param cause The cause
     */
    public DataflowRuntimeException(Throwable cause)
    {
        super(cause);
    }
}
