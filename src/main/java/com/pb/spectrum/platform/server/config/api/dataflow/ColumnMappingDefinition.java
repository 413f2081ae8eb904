package com.pb.spectrum.platform.server.config.api.dataflow;

import java.io.Serializable;

/**
 * One column mapping of a {@link ColumnMappingFieldTransformerDefinition}.
 */
public class ColumnMappingDefinition implements Serializable
{
}
