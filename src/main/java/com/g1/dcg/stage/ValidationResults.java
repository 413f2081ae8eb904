package com.g1.dcg.stage;

/** The outcome of validating a stage. */
public interface ValidationResults {
}
