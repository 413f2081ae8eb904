package com.pb.spectrum.platform.server.config.api.convert;

import com.g1.dcg.stage.type.ConversionConfiguration;

import java.io.Serializable;

/**
 * Provides the {@link ConversionConfiguration} for a dataflow. {@code registerOption()} registers an option
 * used when obtaining the configuration.
 */
public interface ConversionConfigurationProvider
{
    /**
     * Return the {@code ConversionConfiguration} for a dataflow.
     */
    ConversionConfiguration getConversionConfiguration();
    /**
     * The value must be Serializable; the key names the option.
     */
    void registerOption(String key, Serializable value);
}
