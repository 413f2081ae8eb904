/*
 * Compiles Groovy source text into a script class, instantiates it with a fresh binding built from
 * the given values, and wraps the result in GroovyScript. newScript compiles and then
 * instantiates, turning any failure from either step into ScriptException. Each call compiles the
 * source again with its own class loader, so no class is kept between calls.
 */
package com.g1.cdq.util.script;

import com.g1.dcg.stage.script.Script;
import com.g1.dcg.stage.script.ScriptException;
import com.g1.dcg.stage.script.ScriptFactory;

import groovy.lang.Binding;
import groovy.lang.GroovyClassLoader;

import java.util.Iterator;
import java.util.Map;

public class GroovyScriptFactory implements ScriptFactory {
    
    @Override
    public Script newScript(String scriptString, Map<String, Object>bindings) throws ScriptException {
        Class scriptClass = null;
        try {
            scriptClass = createGroovyScriptClass(scriptString);
            return createScript(scriptClass, bindings);
        } catch (Exception ex) {
            throw new ScriptException(ex);
        }
        
    }

    /**
     * Builds a new Binding that holds each map entry as a variable; a null map gives an empty
     * binding.
     */
    private Binding createBinding(Map<String, Object> values) {
        Binding bind = new Binding();

        if (values != null) {
            Iterator<String> iter = values.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                Object value = values.get(key);
                bind.setVariable(key, value);
            }

        }
        return bind;
    }    
    
    protected Script createScript(Class scriptClass, Map bindings) throws InstantiationException, IllegalAccessException {
        // The class must be a groovy.lang.Script subclass with a no-argument constructor, or the
        // cast or newInstance fails.
        groovy.lang.Script script = (groovy.lang.Script) scriptClass.newInstance();
        script.setBinding(createBinding(bindings));
        return new GroovyScript(script);
    }
    
    /**
     * Null or empty source is rejected with IllegalArgumentException before any compiling. The
     * loader's parent is this class's loader, and the loader is closed once parseClass returns.
     */
    public static Class createGroovyScriptClass(String script) throws Exception {
    	if (script != null && !script.isEmpty()) {
    		try (GroovyClassLoader gcl = new GroovyClassLoader(GroovyScriptFactory.class.getClassLoader())) {
    			return gcl.parseClass(script);
    		}
    	} else {
    		throw new IllegalArgumentException("Groovy script cannot be null or empty");
    	}
    }
    
}
