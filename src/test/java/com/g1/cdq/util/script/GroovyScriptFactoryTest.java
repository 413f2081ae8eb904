/*
 * Checks that a script built by GroovyScriptFactory evaluates its source against the given
 * bindings, that rebinding changes later runs, and that malformed or empty source is rejected with
 * ScriptException.
 */
package com.g1.cdq.util.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.g1.dcg.stage.script.Script;
import com.g1.dcg.stage.script.ScriptException;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** A Groovy script runs over its bindings; rebinding changes the result; bad source fails as ScriptException. */
public class GroovyScriptFactoryTest {

    @Test
    public void scriptRunsOverItsBindingsAndRebindingChangesIt() throws Exception {
        Map<String, Object> bindings = new HashMap<String, Object>();
        bindings.put("a", 6);
        bindings.put("b", 7);
        Script script = new GroovyScriptFactory().newScript("a * b", bindings);
        assertEquals(42, script.run());
        // Only b changes and a stays 6, so the next run gives 6 * 10 = 60.
        script.bind("b", 10);
        assertEquals(60, script.run());
        // Binding a map replaces only a and b stays 10, so the run gives 2 * 10 = 20.
        script.bind(java.util.Collections.singletonMap("a", 2));
        assertEquals(20, script.run());
        assertEquals(2, script.getBindings().get("a"));
    }

    @Test
    public void syntaxErrorAndEmptySourceGiveScriptException() {
        for (String source : new String[] {"a * (", ""}) {
            try {
                // Null bindings are passed, so only the source decides the outcome; fail(source)
                // names the input that was accepted.
                new GroovyScriptFactory().newScript(source, null);
                fail(source);
            } catch (ScriptException expected) {
            }
        }
    }
}
