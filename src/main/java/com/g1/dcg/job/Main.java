/*
 * Command-line entry point: prints help when asked, otherwise builds settings with
 * JobSettingsFactory, runs them through JobExecutor and prints the formatted results. The exit
 * code carries the outcome: 0 after help, -2 when any job failed, -1 for any exception, and a
 * normal exit otherwise.
 */
package com.g1.dcg.job;

import com.caucho.hessian.client.HessianConnectionException;
import com.g1.dcg.job.formatters.ResultsFormatter;

import java.net.HttpRetryException;
import java.util.List;

import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.MissingOptionException;

public class Main 
{
    public static void main(String[] args) throws Exception
    {
        try
        {
            JobExecutor jobExecutor = execute(args);
            // A failed job is not an exception; it is read from the executor after the results
            // have been printed.
            if (jobExecutor.isAtLeastOneJobFailed())
            {
                System.exit(-2);
            }
        }
        catch (MissingOptionException e)
        {
            System.out.println("Required option missing " + e.getMessage());
            System.exit(-1);
        }
        catch (MissingArgumentException e)
        {
            System.out.println("Required argument missing " + e.getMessage());
            System.exit(-1);
        }
        catch (HessianConnectionException e)
        {
        	// A HttpRetryException cause is reported as a bad username/password pair; other
        	// connection failures get a stack trace and their message.
        	if (e.getCause() instanceof HttpRetryException) 
        	{
                System.out.println("Invalid combination of username/password specified");
                System.exit(-1);
        	}
        	else
        	{
                e.printStackTrace();
                System.out.println(e.getMessage());
                System.exit(-1);
        	}
        }
        catch (Exception e)
        {
            // The catch-all comes last so the more specific handlers above receive their cases
            // first.
            e.printStackTrace();
            System.out.println(e.getMessage());
            System.exit(-1);
        }
    }
    
    private static JobExecutor execute(String[] args) throws Exception
    {
        // The help check runs on the raw array before any parsing, so "?" or an empty argument
        // list never reaches the option parser or the required-argument check.
        if (isHelpRequest(args))
        {
            printHelp();
            System.exit(0);
        }
        
        JobExecutor jobExecutor = new JobExecutor();
        JobSettings settings = new JobSettingsFactory().create(args, System.out);
        // Jobs start only after create has returned, and create throws on missing required
        // arguments or malformed stage arguments.
        List<Result> results = jobExecutor.executeJob(settings);
        // isSynchronous and isReportFormat choose the layout of the printed results.
        System.out.print(new ResultsFormatter(settings.isSynchronous(), settings.isReportFormat(), results).format());
        
        return jobExecutor;
    }

    private static boolean isHelpRequest(String[] args)
    {
        // No arguments at all counts as a help request.
        if (args.length == 0) return true;
        
        for (String arg : args)
        {
            if ("?".equals(arg)) 
            {
                return true;
            }
        }
        
        return false;
    }

    private static void printHelp()
    {
        HelpFormatter formatter = new HelpFormatter();
        // Prints the usage line, description and example together with the options defined by
        // DefaultOptions.
        formatter.printHelp(
            "java -jar jobexecutor.jar [options] [stage1=location1] [stage2=location2] [stage1:schema=location1] [stage2:schema=location2] ...", 
            "The stageN=locationN arguments allow Read from File or Write to File locations to be overridden.  " +
        	"The stageN:schema=locationN arguments allow Read from File or Write to File layout definitions to be overridden.  " +
        	"You must use forward slashes (/) in file paths, not backslahes.  " +
        	"The stage name specified in the command line must match the stage label shown under the stage's icon in the dataflow.", 
            new DefaultOptions(), 
            "For example: java -jar jobexecutor.jar -j Job1 -u Bob1234 -p \"\" -h server.mydomain.com -s 8888 -w -d \"%\" -i 1 -t 9999 \"Read from File\"=\"file:C:/myfile_input.txt\" \"Write to File\"=\"file:C:/myfile_output.txt\" \"Read from File\":schema=\"file:C:/inputFormat.xml\" \"Write to File\":schema=\"file:C:/outputFormat.xml\""
        );
    }
}
