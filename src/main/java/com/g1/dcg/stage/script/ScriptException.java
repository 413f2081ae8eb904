/*
 * Checked exception, declared by ScriptFactory.newScript, that wraps another exception as its
 * cause.
 */
package com.g1.dcg.stage.script;

public class ScriptException extends Exception {

	public ScriptException(Exception cause) {
		// The message becomes the cause's toString(), or null for a null cause.
		super(cause);
	}
}
