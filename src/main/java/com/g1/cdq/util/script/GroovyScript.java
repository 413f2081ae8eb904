/*
 * Adapts a compiled Groovy script object to the Script interface. run is passed straight to the
 * script, and the script's Binding is exposed as a variable map that callers can add to, read or
 * clear.
 */
package com.g1.cdq.util.script;

import com.g1.dcg.stage.script.Script;

import groovy.lang.Binding;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public class GroovyScript implements Script {
	
	private groovy.lang.Script script;
	
	public GroovyScript(groovy.lang.Script script) {
		super();
		this.script = script;
	}

	@Override
	public Object run() {
		return script.run();
	}
	@Override
	public void bind(Map bindings) {
		if (bindings != null) {
                    Binding binding = script.getBinding();
                    Iterator iterator = bindings.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        binding.setVariable((String)entry.getKey(), entry.getValue());
                    }
                    script.setBinding(binding);
		}			
	}

	@Override
	public void clearBindings() {
		// Empties the current binding's variable map in place instead of installing a new Binding.
		script.getBinding().getVariables().clear();
	}

	@Override
	public Map getBindings() {
		// Callers get a read-only view, so all changes must go through bind or clearBindings.
		return Collections.unmodifiableMap(script.getBinding().getVariables());
	}

	@Override
	public void bind(String name, Object value) {
		Binding binding = script.getBinding();
		binding.getVariables().put(name, value);
		script.setBinding(binding);
	}
	
	
}
