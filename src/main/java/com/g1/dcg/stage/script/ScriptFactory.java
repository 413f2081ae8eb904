package com.g1.dcg.stage.script;

import java.util.Map;

/** Compiles script source into a {@link Script} bound to the given values. */
public interface ScriptFactory {

	Script newScript(String script, Map<String, Object> bindings) throws ScriptException;
}
