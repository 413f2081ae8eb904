/*
 * Drives the process flow executor and Main's private helpers against a local PlatformServer
 * started once for the class. The values method builds the map the executor takes: host, port,
 * credentials, flow names under r, a delimiter under d, an interval under i, and a location map.
 * Tests check the written file, the result strings, the server's error message, Main's removal of
 * dropped options and its reading of property files. The private methods are reached through
 * reflection.
 */
package com.g1.dcg.processflow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.PlatformServer;

/** The process flow executor's jobs, with the values map as Main builds it, against the stand-in. */
public class PflowExecutorTest
{
    private static PlatformServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception
    {
        server = new PlatformServer(0, PlatformServer.load("stubs/platform.properties"));
        server.start();
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    /**
     * flows may be a single name or a List of names, and locations may be null.
     */
    private Map<String, Object> values(Object flows, Map<String, String> locations)
    {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("h", "localhost");
        values.put("s", String.valueOf(server.getPort()));
        values.put("u", "admin");
        values.put("p", "admin");
        values.put("r", flows);
        // The delimiter goes in as a Character and the interval as an Integer, not as strings.
        values.put("d", '%');
        values.put("i", 1);
        values.put("locations", locations);
        return values;
    }

    @Test
    public void flowsRunInOrderAndStreamTheirJobsRecords() throws Exception
    {
        File in = folder.newFile("in.txt");
        Files.write(in.toPath(), Arrays.asList("a|1", "b|2"));
        File out = new File(folder.getRoot(), "out.txt");
        Map<String, String> locations = new HashMap<String, String>();
        // Location keys join the job and stage names with |, for example "Job1|Write to File".
        locations.put("Job1|Read from File", "esclient:" + in);
        locations.put("Job1|Write to File", "esclient:" + out);
        PflowExecutor executor = new PflowExecutor();
        List results = executor.executePflow(values(Arrays.asList("Flow1", "Flow2"), locations));
        assertEquals(Arrays.asList("a|1", "b|2"), Files.readAllLines(out.toPath()));
        Result first = (Result) results.get(0);
        // Result.toString joins name, process number and status with the % delimiter, for example
        // "Flow1%12%succeeded".
        assertEquals("Flow1%" + first.getProcessNum() + "%succeeded", first.toString());
        assertTrue(results.get(1).toString().startsWith("Flow2%"));
        assertEquals(false, executor.isAtLeastOnePflowFailed());
    }

    @Test
    public void unknownFlowFailsWithTheServersMessage() throws Exception
    {
        try
        {
            // A single flow name is passed as a String, with no locations, and the server's
            // message must reach the exception.
            new PflowExecutor().executePflow(values("Nope", null));
        }
        catch (Exception e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("Process flow 'Nope' does not exist"));
            return;
        }
        throw new AssertionError("no exception");
    }

    @Test
    public void deprecatedWaitAndTimeoutOptionsAreDropped() throws Exception
    {
        Method remove = Main.class.getDeclaredMethod("removeDeprecatedParameters", String[].class);
        remove.setAccessible(true);
        // The cast to Object makes invoke pass the array as the one argument rather than spread it
        // as varargs. The -w flag and -t with its value 10 are removed, and the rest keep their
        // order.
        String[] kept = (String[]) remove.invoke(null, (Object) new String[] {"-u", "admin", "-w", "-t", "10", "-r", "Flow1"});
        assertArrayEquals(new String[] {"-u", "admin", "-r", "Flow1"}, kept);
    }

    @Test
    public void propertyFileFlowListIsSplitAndTrimmed() throws Exception
    {
        File props = folder.newFile("pflow.properties");
        Files.write(props.toPath(), Arrays.asList("u=admin", "r=Flow1, Flow2"));
        Method read = Main.class.getDeclaredMethod("getValues", String.class);
        read.setAccessible(true);
        // getValues is static, since it is invoked with a null receiver. A comma list becomes a
        // List of trimmed names.
        Map values = (Map) read.invoke(null, props.getPath());
        assertEquals(Arrays.asList("Flow1", "Flow2"), values.get("r"));
        Files.write(props.toPath(), Arrays.asList("r=Flow1"));
        // A single flow name stays a plain String, not a one-element List.
        assertEquals("Flow1", ((Map) read.invoke(null, props.getPath())).get("r"));
    }

    @Test
    public void propertyFileDelimiterAndIntervalAreKept() throws Exception
    {
        File props = folder.newFile("pflow.properties");
        Files.write(props.toPath(), Arrays.asList("u=admin", "p=admin", "r=Flow1", "d=%", "i=1", "e=false"));
        Method execute = Main.class.getDeclaredMethod("execute", String[].class);
        execute.setAccessible(true);
        // Main.execute prints to System.out, so it is swapped for a buffer and restored in finally
        // even if invoke throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            // Only -f and the port come from the command line, so the % separator in the output
            // must come from the file's d=%.
            execute.invoke(null, (Object) new String[] {"-f", props.getPath(), "-s", String.valueOf(server.getPort())});
        }
        finally
        {
            System.setOut(console);
        }
        assertTrue(printed.toString(), printed.toString().contains("Flow1%"));
    }
}
