/*
 * Runs the job executor end to end against a local PlatformServer. The server is created with port
 * 0 and asked for its port afterwards. The run method builds JobSettings from the arguments plus
 * that port, executes the job, prints the formatted results into a shared buffer and returns the
 * buffer's text. Tests then check the printed lines, the files written through esclient:
 * locations, and what the server recorded for a job. The server lives for the whole class, while
 * the temporary folder and the buffer are new for each test.
 */
package com.g1.dcg.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.g1.dcg.job.formatters.ResultsFormatter;
import com.pb.spectrum.platform.server.common.streaming.StreamingService;
import com.pb.spectrum.platform.server.common.streaming.impl.StreamingServiceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.JobExecutorServiceStandIn;
import standin.PlatformServer;

/** The job executor's jobs, run as Main joins JobSettingsFactory, JobExecutor and ResultsFormatter, against the stand-in. */
public class JobExecutorTest
{
    private static PlatformServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each run in a test appends to this buffer, so a second run's returned text also contains the
     * first run's output.
     */
    private ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Holds the results of the latest run; serverJob and the assertions index into it.
     */
    private List<Result> results;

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

    private String run(String... args) throws Exception
    {
        PrintStream out = new PrintStream(output, true);
        // copyOf pads the arguments with two null slots that are then filled, so {"-j","Job1"}
        // becomes {"-j","Job1","-s",port}.
        String[] all = Arrays.copyOf(args, args.length + 2);
        all[args.length] = "-s";
        all[args.length + 1] = String.valueOf(server.getPort());
        JobSettings settings = new JobSettingsFactory().create(all, out);
        results = new JobExecutor().executeJob(settings, out);
        // The settings' synchronous and report flags decide how the formatter renders the results.
        out.print(new ResultsFormatter(settings.isSynchronous(), settings.isReportFormat(), results).format());
        return output.toString();
    }

    private File input() throws Exception
    {
        // newFile fails if the name already exists, so input() can be called at most once per
        // test.
        File in = folder.newFile("in.txt");
        Files.write(in.toPath(), Arrays.asList("a|1", "b|2", "c|3"));
        return in;
    }

    private JobExecutorServiceStandIn.Job serverJob(int index) throws Exception
    {
        // Looks up the server's record of a job by the instance id in the run's result at the
        // given index.
        return server.getJobExecutorService().job(results.get(index).getJobInstanceId());
    }

    @Test
    public void waitedJobStreamsRecordsThroughAndReportsStatus() throws Exception
    {
        // The out subdirectory is not created beforehand, yet the test reads the file back after
        // the run.
        File out = new File(folder.getRoot(), "out/out.txt");
        String printed = run("-j", "Job1", "-u", "admin", "-p", "admin", "-w",
                "Read from File=esclient:" + input(), "Write to File=esclient:" + out);
        assertEquals(Arrays.asList("a|1", "b|2", "c|3"), Files.readAllLines(out.toPath()));
        // With -w the last printed line is name|number|status, for example "Job1|7|succeeded".
        assertTrue(printed, printed.endsWith("Job1|" + results.get(0).getJobInstanceNum() + "|succeeded" + System.lineSeparator()));
    }

    @Test
    public void reportFormatCarriesDelimiterAndRecordCount() throws Exception
    {
        String printed = run("-j", "Job1", "-u", "admin", "-p", "admin", "-w", "-r", "-d", "%",
                "Read from File=esclient:" + input(), "Write to File=esclient:" + folder.getRoot() + "/out.txt");
        // With -r and -d %, the fields split on % put the name at index 0, the status at 3 and the
        // record count at 6, which is 3 for the three input lines.
        String[] fields = printed.trim().split("%");
        assertEquals("Job1", fields[0]);
        assertEquals("succeeded", fields[3]);
        assertEquals("3", fields[6]);
    }

    @Test
    public void submittedJobPrintsNameAndNumberOnly() throws Exception
    {
        File out = new File(folder.getRoot(), "out.txt");
        String printed = run("-j", "Job1", "-u", "admin", "-p", "admin",
                "Read from File=esclient:" + input(), "Write to File=esclient:" + out);
        // Without -w only name|number is printed, yet the output file still holds all 3 records
        // after the run.
        assertTrue(printed, printed.endsWith("Job1|" + results.get(0).getJobInstanceNum() + System.lineSeparator()));
        assertEquals(3, Files.readAllLines(out.toPath()).size());
    }

    @Test
    public void propertyFileSettingsReachTheServerAndCommandLineWins() throws Exception
    {
        File out = new File(folder.getRoot(), "out.txt");
        File props = folder.newFile("job.properties");
        // Keys are the option letters, and locations use the "stage:file" form. The password
        // p=wrong is overridden by -p admin on the command line, so the login succeeds. The n list
        // reaches the server split and trimmed.
        Files.write(props.toPath(), Arrays.asList("u=admin", "p=wrong", "j=Job1", "w=true", "n=a@x, b@y",
                "Read from File:file=esclient:" + input(), "Write to File:file=esclient:" + out));
        File options = folder.newFile("options.properties");
        // The options file supplies dataflow options, and threshold reaches the server as the
        // string "5".
        Files.write(options.toPath(), Arrays.asList("threshold=5"));
        run("-f", props.getPath(), "-p", "admin", "-o", options.getPath());
        assertEquals(3, Files.readAllLines(out.toPath()).size());
        assertEquals(Arrays.asList("a@x", "b@y"), serverJob(0).options.getNotificationAddresses());
        assertEquals("5", serverJob(0).options.getDataflowOption("threshold"));
    }

    @Test
    public void missingSchemaFileAndUnknownJobAreRefused() throws Exception
    {
        String printed = run("-j", "Job1", "-u", "admin", "-p", "admin", "-w",
                "Read from File:schema=esclient:" + folder.getRoot() + "/missing.xml");
        assertTrue(printed, printed.contains("missing.xml doesn't exist"));
        // Both runs write to the same buffer, so this text also holds the first run's output, and
        // contains still matches.
        printed = run("-j", "Nope", "-u", "admin", "-p", "admin", "-w");
        assertTrue(printed, printed.contains("Job 'Nope' does not exist"));
        // The unknown job produced no results at all.
        assertTrue(results.isEmpty());
    }

    @Test(expected = RuntimeException.class)
    public void wrongPasswordFailsTheLogin() throws Exception
    {
        run("-j", "Job1", "-u", "admin", "-p", "bad");
    }

    @Test(expected = IOException.class)
    public void uploadRefusedByTheServerFails() throws Exception
    {
        // Posts straight through the streaming service with an authorization string the server
        // refuses, and the failure must surface as IOException.
        StreamingService streaming = new StreamingServiceFactoryImpl().create("localhost", server.getPort(), false);
        streaming.setAuthString("Bearer expired");
        streaming.postStream("input", new ByteArrayInputStream("a|1".getBytes()));
    }

    @Test
    public void missingUserIsRefusedBeforeConnecting() throws Exception
    {
        try
        {
            // There is no -u here, so building the settings throws with a "Required argument
            // missing" message.
            run("-j", "Job1", "-p", "admin");
        }
        catch (Exception e)
        {
            assertTrue(e.getMessage().startsWith("Required argument missing"));
            return;
        }
        // Reached only if run returned normally.
        throw new AssertionError("no exception");
    }
}
