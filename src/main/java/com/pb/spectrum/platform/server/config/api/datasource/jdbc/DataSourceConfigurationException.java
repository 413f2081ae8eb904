package com.pb.spectrum.platform.server.config.api.datasource.jdbc;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * The data source configuration exception.
 */
public class DataSourceConfigurationException extends SpectrumException {
    /**
     * Constructor for class taking original message.
     *
     * @param message original message.
     */
    public DataSourceConfigurationException(String message) {
        // ConnectionNotFoundException uses this form to report a connection name that was not
        // found.
        super(message);
    }
    
    /**
     * Constructor for class taking original cause.
     *
     * @param cause original cause for message.
     */
    public DataSourceConfigurationException(Throwable cause) {
        // All three forms pass straight to SpectrumException, which decides how the message and
        // cause are kept.
        super(cause);
    }

    /**
     * Constructor for class taking original message and cause.
     *
     * @param message original message.
     * @param cause original cause for message.
     */
    public DataSourceConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

}
