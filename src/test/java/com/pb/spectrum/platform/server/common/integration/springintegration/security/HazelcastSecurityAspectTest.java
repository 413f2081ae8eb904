/*
 * Runs HazelcastSecurityProbe in a new JVM with the AspectJ load-time weaving agent. It passes
 * only if the probe printed that its handler ran as admin with ROLE_ADMIN, and also printed sent.
 */
package com.pb.spectrum.platform.server.common.integration.springintegration.security;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.Collectors;

import org.aspectj.weaver.loadtime.Agent;
import org.junit.Test;

/** With HazelcastSecurityAspect load-time woven (forked JVM), the receiving member's handler runs as the sender. */
public class HazelcastSecurityAspectTest {

    @Test
    public void receivingHandlerSeesTheSendersAuthentication() throws Exception {
        // The file path of the jar that holds the AspectJ Agent class, taken from its code source,
        // for use with -javaagent.
        String weaver = new File(Agent.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        // The child reuses this JVM's java and class path, and redirectErrorStream merges stderr
        // into the lines read, so errors appear in the assertion message.
        Process probe = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "--add-opens=java.base/java.lang=ALL-UNNAMED",
                "-javaagent:" + weaver, "-cp", System.getProperty("java.class.path"), HazelcastSecurityProbe.class.getName())
                .redirectErrorStream(true).start();
        List<String> lines;
        try (BufferedReader out = new BufferedReader(new InputStreamReader(probe.getInputStream(), "UTF-8"))) {
            lines = out.lines().collect(Collectors.toList());
        }
        // All output is read before waitFor; the exit code is not checked.
        probe.waitFor();
        assertTrue(lines.toString(), lines.contains("handler ran as admin [ROLE_ADMIN]"));
        assertTrue(lines.toString(), lines.contains("sent"));
    }
}
