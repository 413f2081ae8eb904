package com.pb.spectrum.platform.server.config.api.microflow;

/**
 * Provider interface for micro flow config values
 */
public interface MicroFlowConfigurationProvider {
    /**
     * The value, as a percentage, to multiply the available heap size to use for calculating the number of concurrent
     * flows to allow on a single runtime. The value is the percentage of heap size to be used by a single concurrent
     * flow.
     */
    double getMultiplier();

    /**
     * Whether or not to fail job on an exception
     */
    boolean isFailJobOnMicroFlowException();

    /**
     * Micro flow summary logging
     */
    boolean isSummaryLoggingEnabled();

    /**
     * Micro flow detail logging
     */
    boolean isDetailLoggingEnabled();
}
