package com.g1.dcg.stage.type;

/**
 * Gives the converters between the field types of a dataflow.
 */
public interface TypeConverterFactory {
}
