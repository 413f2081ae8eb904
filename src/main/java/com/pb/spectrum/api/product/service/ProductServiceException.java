package com.pb.spectrum.api.product.service;

/** Reports a failure to call a product service. */
public class ProductServiceException extends Exception {
}
