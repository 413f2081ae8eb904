package com.pb.spectrum.platform.server.runtime.executors.api.job;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * POJO for run statistics and executions details of executed jobs.
 * 
 */
public class JobExecutionResult implements Serializable
{
   private Date started;
   private Date finished;
   /**
    * Defaults to 0 until setJobNum is called.
    */
   private int jobNum;
   private long recordsSucceeded;
   private long recordsFailed;
   private long recordsMalformed;
   /**
    * Stored as passed, not copied, and null until set.
    */
   private List<String> reportInfo;

   /**
    * Unique run ID , which is also known as job ID
    * 
    * @return
    */
   public int getJobNum()
   {
      return jobNum;
   }

   public void setJobNum(int jobNum)
   {
      this.jobNum = jobNum;
   }

   /**
    * Date and time that a dataflow started
    * 
    * @return
    */
   public Date getStarted()
   {
      return started;
   }

   public void setStarted(Date started)
   {
      this.started = started;
   }

   /**
    * Date and time that a dataflow finished running
    * 
    * @return
    */
   public Date getFinished()
   {
      return finished;
   }

   /**
    * The time it took for a dataflow to run. This value is calculated as a different between 'finished' and 'started'
    * 
    * @return
    */
   public Date getElapsed()
   {
      // Both started and finished must be set, or this throws NullPointerException. The result is
      // a duration stored as epoch milliseconds, not a point in time. Example: started at
      // 10:00:00.000 and finished at 10:00:05.250 gives new Date(5250). Formatting that as a date
      // shows a moment just after the epoch. If finished is earlier than started, the value is
      // negative.
      return new Date(getFinished().getTime() - getStarted().getTime());
   }

   public void setFinished(Date finished)
   {
      this.finished = finished;
   }

   /**
    * number of successfull records
    * 
    * @return
    */
   public long getRecordsSucceeded()
   {
      return recordsSucceeded;
   }

   public void setRecordsSucceeded(long recordsSucceeded)
   {
      this.recordsSucceeded = recordsSucceeded;
   }

   public long getRecordsFailed()
   {
      return recordsFailed;
   }

   public void setRecordsFailed(long recordsFailed)
   {
      this.recordsFailed = recordsFailed;
   }

   public long getRecordsMalformed()
   {
      return recordsMalformed;
   }

   public void setRecordsMalformed(long recordsMalformed)
   {
      this.recordsMalformed = recordsMalformed;
   }

   public List<String> getReportInfo()
   {
      return reportInfo;
   }

   public void setReportInfo(List<String> reportInfo)
   {
      this.reportInfo = reportInfo;
   }
}
