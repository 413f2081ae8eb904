/*
 * Checked exception with only the default constructor, so it carries no message or cause.
 */
package com.g1.dcg.stage;

public class ValidationException extends Exception {
}
