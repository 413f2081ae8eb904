package com.pb.spectrum.api.product.job;

/** The state of a product job execution. */
public class ProductJobExecutionStatus {
}
