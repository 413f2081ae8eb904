/*
 * Checked exception that resource manager creation and closing declare; it carries no message or
 * cause.
 */
package com.g1.dcg.component.resource;

public class ResourceException extends Exception {
}
