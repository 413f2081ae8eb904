package com.pb.spectrum.platform.server.config.api.dataflow;

import java.io.Serializable;

/**
 * The base of the field transformers of a dataflow channel.
 */
public abstract class FieldTransformerDefinition implements Serializable
{
}
