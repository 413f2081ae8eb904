/*
 * A checked exception with no message, fields or constructors of its own.
 */
package com.pb.spectrum.platform.server.common.validation;

public class ValidationException extends Exception {
}
