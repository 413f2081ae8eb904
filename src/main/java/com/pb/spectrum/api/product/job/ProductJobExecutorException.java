/*
 * Checked exception for job-executor failures; constructors take a message, a cause or both and
 * pass them to Exception.
 */
package com.pb.spectrum.api.product.job;

public class ProductJobExecutorException extends Exception {
    public ProductJobExecutorException(String message) {
        super(message);
    }

    public ProductJobExecutorException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProductJobExecutorException(Throwable cause) {
        super(cause);
    }
}
