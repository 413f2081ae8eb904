/*
 * Checks that JobSettingsFactory, given a property file through -f and values on the command line,
 * takes the hostname and a stage location from the command line over the file. Values set only in
 * the file, such as the delimiter, SSL and report flags, are kept.
 */
package com.g1.dcg.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rule the job executor's jobs rest on: the command line wins over the property file, locations included. */
public class JobSettingsRulesTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void commandLineValuesWinOverTheFile() throws Exception
    {
        File props = folder.newFile("job.properties");
        // The file sets h, d, e, r and a Write to File location, and the command line then
        // overrides h and that location.
        Files.write(props.toPath(), Arrays.asList("u=admin", "p=admin", "j=Job1", "h=filehost", "d=%", "e=false", "r=false",
                "Write to File:file=esclient:/from/file.txt"));
        JobSettings settings = new JobSettingsFactory().create(new String[] {"-f", props.getPath(), "-h", "cmdhost",
                "Write to File=esclient:/from/command.txt"}, new PrintStream(new ByteArrayOutputStream()));
        assertEquals("cmdhost", settings.getHostname());
        // d=% comes only from the file and arrives as a char.
        assertEquals('%', settings.getDelimiter());
        assertEquals("esclient:/from/command.txt", settings.getLocationMap().get("Write to File"));
        assertFalse(settings.isUseSSL());
        assertFalse(settings.isReportFormat());
    }
}
