package com.g1.dcg.stage.script;

import java.util.Map;

/** A compiled script with its variable bindings. */
public interface Script {

	Object run();

	void bind(Map bindings);

	void bind(String name, Object value);

	void clearBindings();

	Map getBindings();
}
