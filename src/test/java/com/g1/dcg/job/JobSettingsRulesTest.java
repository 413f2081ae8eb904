package com.g1.dcg.job;

import static org.junit.Assert.assertEquals;

import com.g1.dcg.job.formatters.ResultsFormatter;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutionResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules the job executor's jobs rest on: property file keys, command line over file, and the result forms. */
public class JobSettingsRulesTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void propertyFileKeysKeepSpacesAndColons() throws Exception
    {
        File props = folder.newFile("job.properties");
        Files.write(props.toPath(), Arrays.asList("# comment", "Read from File:file=esclient:/in/a=b.txt", "j = Job1"));
        PropertyFile file = new PropertyFile(props.getPath());
        assertEquals("esclient:/in/a=b.txt", file.getValues().get("Read from File:file"));
        assertEquals("Job1", file.getValues().get("j"));
        assertEquals(2, file.getValues().size());
    }

    @Test
    public void commandLineValuesWinOverTheFile() throws Exception
    {
        File props = folder.newFile("job.properties");
        Files.write(props.toPath(), Arrays.asList("u=admin", "p=admin", "j=Job1", "h=filehost", "d=%",
                "Write to File:file=esclient:/from/file.txt"));
        JobSettings settings = new JobSettingsFactory().create(new String[] {"-f", props.getPath(), "-h", "cmdhost",
                "Write to File=esclient:/from/command.txt"}, new PrintStream(new ByteArrayOutputStream()));
        assertEquals("cmdhost", settings.getHostname());
        assertEquals('%', settings.getDelimiter());
        assertEquals("esclient:/from/command.txt", settings.getLocationMap().get("Write to File"));
    }

    @Test
    public void resultsFormatterHasThreeForms()
    {
        Result result = new Result("Job1", "id-1", 7);
        assertEquals("Job1|7" + System.lineSeparator(), new ResultsFormatter(false, true, Arrays.asList(result)).format());
        result.setDelimiter('%');
        result.setStatus("failed");
        assertEquals("Job1%7%failed" + System.lineSeparator(), new ResultsFormatter(true, false, Arrays.asList(result)).format());
        JobExecutionResult execution = new JobExecutionResult();
        execution.setStarted(new Date(0));
        execution.setFinished(new Date(0));
        execution.setRecordsSucceeded(3);
        execution.setReportInfo(Collections.singletonList("r"));
        result.setJobExecutionResult(execution);
        assertEquals(result + System.lineSeparator(), new ResultsFormatter(true, true, Arrays.asList(result)).format());
    }
}
