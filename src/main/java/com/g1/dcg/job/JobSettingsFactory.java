/*
 * Builds the job settings map from three sources: an optional property file named by -f, the
 * parsed command-line options, and positional stage=location arguments. The typed create overload
 * turns its parameters into an argument array and hands it to the array overload, so both paths
 * share one parser. Property file values load first and command-line values are put over them.
 * Defaults and type conversions are then applied, required keys are checked, and per-stage file
 * and schema locations are gathered into two maps. Each step prints its map to the given stream
 * through ArgumentsFormatter.
 */
package com.g1.dcg.job;

import com.g1.dcg.job.formatters.ArgumentsFormatter;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;

public class JobSettingsFactory 
{
    /***
     * Returns JobSettings populated from arguments supplied to the method.
     * 
     * @param jobPropertyFile – If null or empty defaults to no property file.
     * @param delimiter – If null or empty defaults to ‘|’.
     * @param optionsPropertyFile – If null or empty defaults to no property file.
     * @param fileOverrides – Per file arguments
     * @param out – A PrintStream to output processing to.
     * @return JobSettings
     */
    public JobSettings create(
            String host, 
            int port, 
            boolean ssl, 
            String username, 
            String password, 
            String jobs, 
            String jobPropertyFile, 
            int interval, 
            String delimiter, 
            String emails, 
            String optionsPropertyFile, 
            boolean reportOutput, 
            int timeout, 
            boolean waitForComplete, 
            String[] fileOverrides,
            boolean verbose,
            PrintStream out
            ) throws Exception
    {
        // Rebuilds a command line so the typed parameters go through the same parsing and
        // defaulting as real arguments; optional strings are appended only when non-empty, and
        // boolean flags only when true.
        List<String> args = new ArrayList<String>();
        appendArg(args, "u", username);
        appendArg(args, "p", password);
        appendArg(args, "t", String.valueOf(timeout));
        appendArg(args, "h", host);
        appendArg(args, "s", String.valueOf(port));
        appendArg(args, "i", String.valueOf(interval));
        if (verbose)
        {
        	appendArg(args, "v");
        }
        if (jobs != null && jobs.length() > 0)
        {
        	appendArg(args, "j", jobs);
        }
        if (emails != null && emails.length() > 0)
        {
        	appendArg(args, "n", emails);
        }
        if (jobPropertyFile != null && jobPropertyFile.length() > 0)
        {
        	appendArg(args, "f", jobPropertyFile);
        }
        if (optionsPropertyFile != null && optionsPropertyFile.length() > 0)
        {
        	appendArg(args, "o", optionsPropertyFile);
        }
        if (ssl)
        {
        	appendArg(args, "e");
        }
        if (waitForComplete)
        {
        	appendArg(args, "w");
        }
        if (reportOutput)
        {
        	appendArg(args, "r");
        }
        if (delimiter != null && delimiter.length() > 0)
        {
        	appendArg(args, "d", delimiter);
        } 
        if (fileOverrides != null)
        {
        	for (String fileOverride : fileOverrides)
        	{
			// Overrides are added without a dash prefix, so the parser returns them from getArgs
			// and they are read below as stage=location pairs.
			args.add(fileOverride);
        	}
        }
        return create(args.toArray(new String[args.size()]), out);
    }

    public JobSettings create(String args[], PrintStream out) throws Exception
    {
        boolean verbose = false;
        CommandLineParser parser = new PosixParser();
        Options options = new DefaultOptions();
        CommandLine line = parser.parse(options, args);
        Map<String, Object> values = new HashMap<String, Object>();
        if (line.hasOption("v"))
        {
            verbose = true;
        }
        if (line.hasOption("f"))
        {
            // File values go in first so that the later putAll of command-line values replaces any
            // key given in both places.
            values.putAll(new PropertyFile(line.getOptionValue("f")).getValues());
        }
        
        out.println(new ArgumentsFormatter(verbose, "File Arguments", values).format());
                
        Map<String, Object> commandLineArgs = getValues(line);
        out.println(new ArgumentsFormatter(verbose, "CommandLine Arguments", commandLineArgs).format());
        
        // From here on, a key's presence in values, not its source, decides whether a default
        // applies.
        values.putAll(commandLineArgs);
        
        // Specify defaults
        if (!isOptionSpecified("h", values, line)) values.put("h", "localhost");
        if (!isOptionSpecified("s", values, line)) values.put("s", JobExecutorConstants.DEFAULT_SOCKET);
        // Keys left unspecified get a constant default, while given values of d, t and i arrive as
        // Strings and are converted: d to its first character, t and i to Longs.
        if (!isOptionSpecified("d", values, line)) 
        {
        	values.put("d", JobExecutorConstants.DEFAULT_DELIMITER);
        }
        else
        {
        	// Only the first character is kept, so -d "%%" yields '%'; an empty value makes charAt
        	// throw StringIndexOutOfBoundsException.
        	values.put("d", ((String)values.get("d")).charAt(0));
        }
        if (!isOptionSpecified("t", values, line)) 
        {
        	values.put("t", JobExecutorConstants.DEFAULT_TIMEOUT);
        }
        else
        {
        	// A non-numeric value makes Long.valueOf throw NumberFormatException, which propagates
        	// out of create.
        	values.put("t", Long.valueOf((String)values.get("t")));
        }
        if (!isOptionSpecified("i", values, line)) 
        {
        	values.put("i", JobExecutorConstants.DEFAULT_POLL_INTERVAL);
        }
        else
        {
        	values.put("i", Long.valueOf((String)values.get("i")));
        }
        if (isOptionSpecified("n", values, line))
        {
        	// Replaces the raw string with a list of trimmed entries, for example "x , y" becomes
        	// ["x", "y"].
        	values.put("n", separateEmailAddresses((String)values.get("n")));
        }

        // If missing required parameters
        if (!values.containsKey("u") || !values.containsKey("j") || !values.containsKey("p"))
        {
            // Only key presence is tested, so a key from either the property file or the command
            // line satisfies the check.
            throw new Exception("Required argument missing. A user, password and job name are required. Use ? for list of arguments.");
        }
        
        Map<String, String> locationMap = new HashMap<String, String>();
        Map<String, String> locationSchemaMap = new HashMap<String, String>();
        
        // Stage locations can also come from the property file as keys ending in ":schema" or
        // ":file"; matching entries are moved out of values so they appear only in the location
        // maps.
        if (line.hasOption("f"))
        {
            // Move the stage schema and file entries into the location maps
    		for (Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator(); it.hasNext(); )
    		{
    		    Map.Entry<String, Object> pair = it.next();
    			
    			// Non-string and blank values are skipped and stay in values.
    			if (pair.getValue() != null && pair.getValue() instanceof String)
    			{
    				String value = ((String) pair.getValue()).trim();
    				String key = pair.getKey().trim();
    				if (value.length() == 0) 
    				{
    					continue;
    				}
    				// ":schema" is seven characters long, so a key such as "Read from File:schema"
    				// yields stage "Read from File". Removing through the iterator avoids
    				// ConcurrentModificationException while walking the entry set.
    				if (key.length() > "schema".length() && ":schema".equals(key.substring(key.length() - 7, key.length())))
    				{
    					String stageName = key.substring(0, key.length() - 7);
    					locationSchemaMap.put(stageName, value);
    					it.remove();
    					continue;
    				}
    				// Same as above for the five-character ":file" suffix.
    				if (key.length() > "file".length() && ":file".equals(key.substring(key.length() - 5, key.length())))
    				{
    					String stageName = key.substring(0, key.length() - 5);
    					locationMap.put(stageName, value);
    					it.remove();
    				}
    			}
    		}
        }
  	
        // Process the explicit per-file locations
        String[] fileArgs = line.getArgs();
		// Positional arguments are handled after the property file, so a stage given both ways
		// ends up with the command-line location.
		for (String fileArg : fileArgs)
		{
			// The split is at the first '=', so the location may itself contain '='. An argument
			// with no '=' aborts the whole run.
			int index = fileArg.indexOf("=");
			if (index == -1)
			{
				throw new Exception("Invalid argument: " + fileArg);
			}
			String stageName = fileArg.substring(0, index);
			String location = fileArg.substring(index + 1, fileArg.length());
			// The suffix is matched case-insensitively and the stage name is cut at its first
			// colon, so "Write to File:schema=file:C:/o.xml" maps stage "Write to File" to
			// "file:C:/o.xml".
			if (stageName.toLowerCase().contains(":schema"))
			{
				locationSchemaMap.put(stageName.substring(0, stageName.indexOf(':')), location);
			}
			else
			{
				locationMap.put(stageName, location);
			}
		}
   	
        // Both maps are stored even when they are empty.
        values.put("locations", locationMap);
        values.put("locationSchemas", locationSchemaMap);
        out.println(new ArgumentsFormatter(verbose, "Arguments", values).format());

        return new JobSettings(values);
    }
    
    /**
     * Copies every parsed option into a map keyed by its short name; options with several values
     * map to their value list, and the rest map to their single value, which is null for flags
     * such as v.
     */
    private static Map<String, Object> getValues(CommandLine line) 
    {
        Map<String, Object> values = new HashMap<String, Object>();

        Iterator iterator = line.iterator();
        while (iterator.hasNext())
        {
            Option option = (Option) iterator.next();
            List valuesList = option.getValuesList();
            if  (valuesList != null && valuesList.size() > 1)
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
    
    private static void appendArg(List<String> args, String option)
    {
        appendArg(args, option, null);
    }
    
    /**
     * Each option becomes "-" plus its letter, followed by its value as a separate token when one
     * is given.
     */
    private static void appendArg(List<String> args, String option, String value)
    {
    	args.add("-" + option);
    	if (value != null)
    	{
    		args.add(value);
    	}
    }

    /**
     * True if the key is in the merged map or was given on the command line.
     */
    private static boolean isOptionSpecified(String option, Map values, CommandLine line)
    {
        return (values.containsKey(option) || line.hasOption(option));
    }
    
    /**
     * Returns null for null input; otherwise a fixed-size list backed by the split array, with
     * surrounding whitespace trimmed from each entry.
     */
    private static List<String> separateEmailAddresses(String optionValue)
    {
		if (optionValue == null)
		{
			return null;
		}
		String[] addresses = optionValue.split(",");
		assert addresses != null;
		for (int x = 0; x < addresses.length; x++)
		{
			addresses[x] = addresses[x].trim();
		}
		return Arrays.asList(addresses);
    }
}
