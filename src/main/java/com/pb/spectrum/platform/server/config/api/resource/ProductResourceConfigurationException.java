/*
 * Exception for product resource configuration failures. The two-argument constructor takes the
 * cause first but passes the message and then the cause to SpectrumException.
 */
package com.pb.spectrum.platform.server.config.api.resource;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

public class ProductResourceConfigurationException extends SpectrumException
{

    public ProductResourceConfigurationException(final String msg)
    {
        super(msg);
    }

    public ProductResourceConfigurationException(final Throwable e)
    {
        super(e);
    }

    public ProductResourceConfigurationException(final Throwable e, final String msg)
    {
        super(msg, e);
    }

}
