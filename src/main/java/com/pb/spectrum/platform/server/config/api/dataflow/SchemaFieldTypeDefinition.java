package com.pb.spectrum.platform.server.config.api.dataflow;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A {@link FieldTypeDefinition} whose values are records of a named schema.
 */
@XmlRootElement(name = "schemaFieldType")
@XmlType(name = "SchemaFieldType")
public class SchemaFieldTypeDefinition extends FieldTypeDefinition {
}
