/*
 * Command-line entry point that parses options with Commons CLI and merges them with an optional
 * properties file. It then fills in defaults, converts types, runs the process flows through
 * PflowExecutor and prints each result line. Values are gathered into one map keyed by the
 * single-letter option names, plus a "locations" map built from stage=location positional
 * arguments. Exit codes are 0 after help, -1 for a missing CLI option or argument, -2 when at
 * least one flow failed and -4 for any other exception; normal success returns without calling
 * exit.
 */
package com.g1.dcg.processflow;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;

public class Main
{
    /**
     * Set by -v and never reset; when true, execute prints every merged argument before running
     * the flows.
     */
    private static boolean verbose = false;

    public static void main(final String[] args)
    {
        try
        {
            final PflowExecutor pflowExecutor = execute(args);

            // Result lines are already printed inside execute, so a failed flow only changes the
            // exit code to -2.
            if(pflowExecutor.isAtLeastOnePflowFailed())
            {
                System.exit(-2);
            }
        }
        catch (final MissingOptionException e)
        {
            System.out.println("Required option missing " + e.getMessage());
            System.exit(-1);
        }
        catch (final MissingArgumentException e)
        {
            System.out.println("Required argument missing " + e.getMessage());
            System.exit(-1);
        }
        catch (final Exception e)
        {
            // Catches everything else, including the plain Exception thrown when -u or -r is
            // absent or a positional argument lacks '=', so those cases exit with -4, not -1.
            e.printStackTrace();
            System.out.println(e.getMessage());
            System.exit(-4);
        }
    }

    @SuppressWarnings("unchecked")
    private static PflowExecutor execute(final String[] args) throws Exception
    {
        final CommandLineParser parser = new PosixParser();

        final Options options = createOptions();

        // -w and -t are not defined in createOptions, so they are stripped first to keep old
        // command lines parsing.
        final CommandLine line = parser.parse(options, removeDeprecatedParameters(args));

        // Help is shown when ? is given or when no option at all was parsed, even if positional
        // location arguments are present.
        if(line.hasOption("?") || line.getOptions().length == 0)
        {
            processHelp(options);
            System.exit(0);
        }

        final Map<String, Object> values = new HashMap<String, Object>();
        if (line.hasOption("v"))
        {
          verbose = true;
        }
        // Host and socket defaults are stored first so that a properties file or the command line,
        // merged below, can replace them.
        if (line.hasOption("h"))
        {
          values.put("h",
        		  line.getOptionValue("h"));
        }
        else
        {
          values.put("h", "localhost");
        }

        if (line.hasOption("s"))
        {
          values.put("s",
        		  line.getOptionValue("s"));
        }
        else
        {
            values.put("s", PflowExecutorConstants.DEFAULT_SOCKET);
        }


        // Merge order sets precedence: defaults, then the properties file, then command-line
        // options. A key given in both places therefore takes the command-line value; for example,
        // s=9090 in the file with -s 8888 on the line ends as 8888.
        if(line.hasOption("f"))
        {
            values.putAll(getValues(line.getOptionValue("f")));
        }

        values.putAll(getValues(line));

        // u and r may come from either source; a key present with a null value still passes this
        // check.
        if(!values.containsKey("u") || !values.containsKey("r"))
        {
            throw new Exception("Required argument missing. A user and process flow name are required. Use ? for list of arguments.");
        }

        // -e is a flag whose parsed value is null, so it is replaced by true here.
        if (line.hasOption("e"))
        {
          values.put("e",
                         true);
        }

        // Only the first character of the delimiter string is kept, so -d "%%" becomes '%'.
        if (values.containsKey("d"))
        {
          values.put("d",
                         ((String)values.get("d")).charAt(0));
        }
        else
        {
           values.put("d", PflowExecutorConstants.DEFAULT_DELIMITER);
        }

        if (values.containsKey("i"))
        {
          // The poll interval arrives as text and is parsed to an int; a non-numeric value throws
          // NumberFormatException and ends in exit code -4.
          values.put("i",
                         Integer.parseInt((String)values.get("i")));
        }
        else
        {
           values.put("i", PflowExecutorConstants.DEFAULT_POLL_INTERVAL);
        }

        final Map<String, String> locationMap = new HashMap<String, String>();
        final String locationDetails[] = line.getArgs();
        for(final String locationDetail : locationDetails)
        {
            // Splits at the first '=', so the location may itself contain '='. For example,
            // "Job1|Read from File=file:C:/a=b.txt" gives stage "Job1|Read from File" and location
            // "file:C:/a=b.txt". A repeated stage name keeps the last location.
            final int index = locationDetail.indexOf("=");
            if(index==-1)
            {
                throw new Exception("Invalid argument: " + locationDetail);
            }
            final String stageName = locationDetail.substring(0, index);
            final String location = locationDetail.substring(index+1, locationDetail.length());
            locationMap.put(stageName, location);
        }
        values.put("locations", locationMap);

        if (verbose)
        {
          System.out.println();
          System.out.println("-- Arguments --");
          System.out.println("---------------");
          for (final String key : values.keySet())
          {
            System.out.println(key + "=" + values.get(key));
          }
          System.out.println();
        }

        final PflowExecutor pflowExecutor = new PflowExecutor();
        final List results = pflowExecutor.executePflow(values);
        for(final ListIterator iter=results.listIterator(); iter.hasNext();)
        {
            System.out.println(iter.next());
        }
        return pflowExecutor;
    }

    /**
     * Drops each exact -w token, and each exact -t token together with the token after it; for
     * example, [-r, F, -t, 30, -w] becomes [-r, F]. Joined forms such as -t30 are kept.
     */
    private static String[] removeDeprecatedParameters(String[] in)
    {
        final String SYNC_OPT = "-w";
        final String TIMEOUT_OPT = "-t";
        ArrayList<String> argsList = new ArrayList<String>(in.length);
        for (int i = 0; i < in.length; i++)
        {
            if (in[i].equals(TIMEOUT_OPT))
            {
                // the timeout option's value is dropped as well
                i++;
            }
            else if (!in[i].equals(SYNC_OPT))
            {
                argsList.add(in[i]);
            }
        }
        return argsList.toArray(new String[argsList.size()]);
    }

    private static void processHelp(final Options options)
    {
        final HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp("java -jar pflowexecutor.jar [options] [job1|stage1=location1] [job2|stage2=location2] ...",
                               "The jobN|stageN=locationN arguments allow Read from File or Write to File locations to be overridden. You must use forward slashes (/) in file paths, not backslahes. The job name is the name of a job referenced in the process flow. The stage name specified in the command line must match the stage label shown under the stage's icon in the dataflow.",
                               options,
                               "For example: java -jar pflowexecutor.jar -r Flow1 -u User1234 -p \"mypassword1\" -h appserver.example -s 8888 -d \"%\" -i 1 \"Job1|Read from File\"=\"file:C:/myfile_input.txt\" \"Job1|Write to File\"=\"file:C:/myfile_output.txt\"" );
    }

    /**
     * Loads option values from a properties file whose keys are the option letters. A
     * comma-separated r with two or more names becomes a list of trimmed names, so "Flow1, Flow2"
     * gives [Flow1, Flow2], while a single name stays a String. The stream is closed in finally
     * even if loading fails.
     */
    private static Map getValues(String fileName) throws IOException
    {
        final Properties properties = new Properties();
        InputStream is = null;

        try
        {
            is = new FileInputStream(new File(fileName));
            properties.load(is);
            String jobs = properties.getProperty("r");

            if (jobs != null) {
            	String jobsArray[] = jobs.split(",");
            	if (jobsArray != null && jobsArray.length > 1) {
            		for (int i = 0; i < jobsArray.length; i++) {
            			jobsArray[i] = jobsArray[i].trim();
            		}
            		properties.put("r", Arrays.asList(jobsArray));
            	}
            }

            return properties;
        }
        finally
        {
            if(is != null) is.close();
        }
    }

    /**
     * Maps each parsed option's letter to a list when it has several values, and to its single
     * value otherwise, which is null for flags such as -v or -e.
     */
    private static Map getValues(final CommandLine line)
    {
        final Map values = new HashMap();
        for(final Iterator iterator = line.iterator();iterator.hasNext();)
        {
            final Option option = (Option)iterator.next();
            final List valuesList = option.getValuesList();
            if(valuesList != null && valuesList.size() > 1)
            {
                values.put(option.getOpt(), valuesList);
            }
            else
            {
                values.put(option.getOpt(), option.getValue());
            }
        }

        return values;
    }

    private static Options createOptions()
    {
        final Options options = new Options();

        options.addOption(createOption("h", null, true, "The name/IP of the Spectrum Technology Platform. <localhost>", 1, "hostname", ' '));
        options.addOption(createOption("s", null, true, "The socket (port) that the Spectrum Technology Platform is running on. <8080>", 1, "port",' '));
        options.addOption(createOption("e", null, false, "Use secure (SSL) connection for communication with the Spectrum Technology Platform.", 0, null, ' '));
        options.addOption(createOption("u", null, true, "The name of the user.", 1, "username", ' '));
        options.addOption(createOption("p", null, true, "The password of the user.", 1, "password", ' '));
        options.addOption(createOption("f", null, true, "File path to a property file containing options.", 1, "pathToPropertyFile", ' '));
        options.addOption(createOption("?", null, false, "Print usage information.", 0, null, ' '));
        // r accepts any number of values separated by ',', so -r a,b,c is parsed into three values
        // and stored as a list.
        options.addOption(createOption("r", null, true, "The comma-separated list of process flow definition name(s) for the process flow(s) to run. (-r pflow1,pflow2,pflow3)", Integer.MAX_VALUE, "pflow1,pflow2...", ','));
        options.addOption(createOption("v", null, false, "Verbose output", 0, null, ' '));
        options.addOption(createOption("d", null, true, "Set instance/status delimiter (defaults to '|').", 1, "delimiterChar", ' '));
        options.addOption(createOption("i", null, true, "Set poll interval, in seconds (defaults to 5).", 1, "pollInterval", ' '));

        return options;
    }

    /**
     * The argument count is applied only for options that take arguments; every call here passes a
     * null long name, so only the short-name constructor is used.
     */
    private static Option createOption(final String shortOpt, final String longOpt, boolean hasArg, final String DESC, int numArgs, final String argName, final char valueSeparator)
    {
        Option option = longOpt == null ? new Option(shortOpt, hasArg, DESC) : new Option(shortOpt, longOpt, hasArg, DESC);
        if(hasArg)
        {
            option.setArgs(numArgs);
        }
        option.setValueSeparator(valueSeparator);
        option.setArgName(argName);
        return option;
    }
}
