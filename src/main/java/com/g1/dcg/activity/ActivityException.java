/*
 * Checked exception with only the default constructor, so it carries no message or cause.
 */
package com.g1.dcg.activity;

public class ActivityException extends Exception {
}
