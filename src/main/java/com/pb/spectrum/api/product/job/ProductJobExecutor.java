/*
 * Starts jobs by name, or by an identifier and token, with parameter, option and context maps,
 * then follows a run by token to query its state, test completion, cancel it or delete its state.
 * Failures surface as ProductJobExecutorException.
 */
package com.pb.spectrum.api.product.job;

import java.util.Map;

public interface ProductJobExecutor {
    public final static String BEAN_NAME = "Platform.JobExecutor";

    String startJob(String jobName, Map<String, String> parameters, Map<String, String> options, Map<String, String> executionContext) throws ProductJobExecutorException;

    String startJob(String identifier, String token, Map<String, String> parameters, Map<String, String> options, Map<String, String> executionContext) throws ProductJobExecutorException;

    ProductJobExecutionStatus getExecutionState(String token) throws ProductJobExecutorException;

    void cancelJob(String identifier, String token) throws ProductJobExecutorException;

    boolean isComplete(String token) throws ProductJobExecutorException;

    default void deleteExecutionState(String token) throws ProductJobExecutorException {
        // Implementations that do not override this inherit a default that always throws the
        // unchecked UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
