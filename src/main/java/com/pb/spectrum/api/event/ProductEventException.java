package com.pb.spectrum.api.event;

/**
 * Thrown when a product cannot handle a product event.
 */
public class ProductEventException extends Exception {
}
