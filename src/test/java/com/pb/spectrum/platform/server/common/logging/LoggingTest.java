/*
 * Forks a JVM running LoggerStackProbe with the AspectJ agent and checks its output. The message
 * logged while service.Geocode is pushed must land in that logger, and the other two must stay in
 * app.Target. The target's name must show the pushed logger only while it is on the stack. A
 * second test reads the logback setup loaded from the test class path: root at WARN, with a
 * LogbackFilter first on the STDERR appender.
 */
package com.pb.spectrum.platform.server.common.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.core.Appender;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.weaver.loadtime.Agent;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Logger calls woven to the logger on the stack (forked JVM with the weaver agent); the shipped logback filter. */
public class LoggingTest {

    @Test
    public void wovenLoggerCallGoesToLoggerOnTopOfTheStack() throws Exception {
        String agent = new File(Agent.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "--add-opens=java.base/java.lang=ALL-UNNAMED", "-javaagent:" + agent, "-cp", System.getProperty("java.class.path"),
                LoggerStackProbe.class.getName()).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<String>();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"))) {
            // The whole output is read before waitFor.
            for (String line; (line = out.readLine()) != null; ) {
                lines.add(line);
            }
        }
        // Exit code 0 is required, and the collected output serves as the failure message.
        assertEquals(lines.toString(), 0, process.waitFor());
        assertTrue(lines.toString(), lines.contains("name=<service.Geocode> app.Target"));
        assertTrue(lines.toString(), lines.contains("name=app.Target"));
        assertTrue(lines.toString(), lines.contains("service=[hello there]"));
        assertTrue(lines.toString(), lines.contains("target=[bye][back]"));
    }

    @Test
    public void shippedConfigKeepsRootAtWarnWithTheFilterOnItsAppender() {
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        ch.qos.logback.classic.Logger root = context.getLogger(Logger.ROOT_LOGGER_NAME);
        assertEquals(Level.WARN, root.getLevel());
        Appender<?> stderr = root.getAppender("STDERR");
        // Only the first attached filter is checked; if none were attached, get(0) would throw.
        assertTrue(stderr.getCopyOfAttachedFiltersList().get(0) instanceof LogbackFilter);
    }
}
