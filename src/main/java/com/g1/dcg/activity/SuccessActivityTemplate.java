package com.g1.dcg.activity;

/**
 * This interface functions as a marker for 'success' which is a type of
 * activity that does not perform any real actions but may have side effects
 * (like metric update) upon success of completion.
 */
public interface SuccessActivityTemplate extends ActivityTemplate {
}
