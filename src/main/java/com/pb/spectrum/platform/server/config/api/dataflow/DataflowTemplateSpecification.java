package com.pb.spectrum.platform.server.config.api.dataflow;

import java.io.Serializable;

/**
 * Describes a dataflow template that a {@link DataflowTemplateConfiguration} registers.
 */
public class DataflowTemplateSpecification implements Serializable {
}
