package com.pb.spectrum.api.product.service;

/** Reports a failure to call a product service. */
public class ProductServiceException extends Exception {
    public ProductServiceException(String message) {
        super(message);
    }

    public ProductServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
