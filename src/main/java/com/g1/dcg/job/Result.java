/*
 * Holds one job instance's identifiers, status and execution result, and renders them as a single
 * delimited line. The delimiter is set separately from the constructor and is written after each
 * fixed field in toString.
 */
package com.g1.dcg.job;

import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutionResult;

public class Result
{
	private String jobDefinitionId;
	private String jobInstanceId;
	private int jobInstanceNum;
	private String status;
	private char delimiter;
	private JobExecutionResult executionResult;
	
	/**
	 * Status, delimiter and execution result are not set here. They must be set afterwards, and
	 * toString needs a non-null execution result.
	 */
	public Result(String newJobDefinitionId, String newJobInstanceId, int newJobInstanceNum) 
	{
		setJobInstanceId(newJobInstanceId);
		setJobDefinitionId(newJobDefinitionId);
		setJobInstanceNum(newJobInstanceNum);
	}

	public String getJobDefinitionId() 
	{
		return jobDefinitionId;
	}

	public String getJobInstanceId() 
	{
		return jobInstanceId;
	}
	
	public int getJobInstanceNum()
	{
		return jobInstanceNum;
	}

	public String getStatus() 
	{
		return status;
	}
	
	public JobExecutionResult getJobExecutionResult()
	{
		return executionResult;
	}
	
	public void setJobDefinitionId(String newJobDefinitionId) 
	{
		jobDefinitionId = newJobDefinitionId;
	}

	public void setJobInstanceId(String newJobInstanceId) 
	{
		jobInstanceId = newJobInstanceId;
	}
	
	public void setJobInstanceNum(int jobInstanceNum)
	{
		this.jobInstanceNum = jobInstanceNum;
	}

	public void setStatus(String newStatus) 
	{
		status = newStatus;
	}
	
	public void setDelimiter(char newDelimiter)
	{
		delimiter = newDelimiter;
	}
	
	public char getDelimiter()
	{
		return delimiter;
	}
	
	public void setJobExecutionResult(JobExecutionResult executionResult)
	{
		this.executionResult = executionResult;
	}
	
    @Override
    public String toString()
    {
        // Fields are written in a fixed order: definition id, instance id, instance number,
        // status, start, finish, then succeeded, failed and malformed counts, each followed by the
        // delimiter. With '|', 12 succeeded, 1 failed, 0 malformed and two report entries, the
        // line ends "12|1|0|[r1][r2]".
        StringBuilder builder = new StringBuilder();
        builder.append(jobDefinitionId);
        builder.append(delimiter);
        builder.append(jobInstanceId);
        builder.append(delimiter);
        builder.append(jobInstanceNum);
        builder.append(delimiter);
        // A null status is written as an empty field so the column count stays the same.
        builder.append(status != null ? status : "");
        builder.append(delimiter);
        builder.append(executionResult.getStarted());
        builder.append(delimiter);
        builder.append(executionResult.getFinished());
        builder.append(delimiter);
        builder.append(executionResult.getRecordsSucceeded());
        builder.append(delimiter);
        builder.append(executionResult.getRecordsFailed());
        builder.append(delimiter);
        builder.append(executionResult.getRecordsMalformed());
        builder.append(delimiter);
        // Report entries follow the last delimiter, each wrapped in square brackets with no
        // separator between them.
        for (String reportInfo : executionResult.getReportInfo())
        {
        	builder.append("[");
        	builder.append(reportInfo);
        	builder.append("]");
        }
        return builder.toString();
    }
}
