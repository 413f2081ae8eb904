package com.pb.spectrum.platform.server.config.api.processflow;

/**
 * Mixin to allow customization of the JSON representation.
 */
public abstract class ProcessFlowDefinitionMixin {
    
}
