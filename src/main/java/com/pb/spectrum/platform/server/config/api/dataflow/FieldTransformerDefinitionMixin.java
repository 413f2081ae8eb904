/*
 * Jackson mix-in that writes an "@type" name property and reads it back, mapping
 * "ColumnMappingFieldTransformer" to ColumnMappingFieldTransformerDefinition.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "@type")
@JsonSubTypes({
    @JsonSubTypes.Type(value = ColumnMappingFieldTransformerDefinition.class,
        name = "ColumnMappingFieldTransformer"),
})
@JsonTypeName(value = "FieldTransformer")
public abstract class FieldTransformerDefinitionMixin {
}
