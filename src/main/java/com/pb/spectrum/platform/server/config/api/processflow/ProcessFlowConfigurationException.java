/*
 * Process flow configuration failure; it extends FlowConfigurationException, so handlers of that
 * type catch it too, and each constructor passes its message, its cause or both to the parent.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.pb.spectrum.platform.server.config.api.dataflow.FlowConfigurationException;

/**
 * The exception type for the process flow config provider.
 */
public class ProcessFlowConfigurationException extends FlowConfigurationException {

    public ProcessFlowConfigurationException(String msg) {
        super(msg);
    }

    public ProcessFlowConfigurationException(Throwable ex) {
        super(ex);
    }

    public ProcessFlowConfigurationException(String message, Throwable ex) {
        super(message, ex);
    }
}
