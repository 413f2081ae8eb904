/*
 * Checked exception for resource connection failures, with the four usual constructors passing
 * message and cause straight to Exception.
 */
package com.pb.spectrum.api.metadata.connection;

public class ResourceConnectionException extends Exception
{
    public ResourceConnectionException()
    {
    }

    public ResourceConnectionException(String message)
    {
        super(message);
    }

    public ResourceConnectionException(Throwable cause)
    {
        super(cause);
    }

    public ResourceConnectionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
