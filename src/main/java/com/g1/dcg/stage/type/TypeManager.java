package com.g1.dcg.stage.type;

/**
 * Knows the field types that the stages of a dataflow may use.
 */
public interface TypeManager {
}
