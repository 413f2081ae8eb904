package com.g1.dcg.job.formatters;

import com.g1.dcg.job.JobExecutorConstants;
import com.g1.dcg.job.Result;

import java.util.List;

/**
 * Formats one line a job: name and number when the jobs were only submitted, the status as well
 * when they were waited for, and the whole execution result in report format.
 */
public class ResultsFormatter
{
    private boolean synchronous;
    private boolean reportFormat;
    private List<Result> results;

    public ResultsFormatter(boolean synchronous, boolean reportFormat, List<Result> results)
    {
        this.synchronous = synchronous;
        this.reportFormat = reportFormat;
        this.results = results;
    }

    public String format()
    {
        StringBuilder builder = new StringBuilder();
        for (Result result : results)
        {
            if (!synchronous)
            {
                // the delimiter is set only for the jobs that were waited for
                builder.append(result.getJobDefinitionId()).append(JobExecutorConstants.DEFAULT_DELIMITER).append(result.getJobInstanceNum());
            }
            else if (reportFormat)
            {
                builder.append(result);
            }
            else
            {
                builder.append(result.getJobDefinitionId()).append(result.getDelimiter()).append(result.getJobInstanceNum())
                       .append(result.getDelimiter()).append(result.getStatus());
            }
            builder.append(System.lineSeparator());
        }
        return builder.toString();
    }
}
