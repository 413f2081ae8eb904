package com.pb.spectrum.platform.server.runtime.executors.api.job;

/**
 * An unexpected error occurred in the job executor service.
 *
 */
public class JobExecutorServiceException extends Exception
{
   /**
    * Creates a job executor service exception with the specified message.
    * 
    * @param msg The message.
    */
   public JobExecutorServiceException(String msg)
   {
      // This extends Exception directly rather than SpectrumException, so it is checked. Callers
      // of JobExecutorService must catch or declare it.
      super(msg);
   }

   /**
    * Creates a job executor service exception with the specified message and cause.
    * 
    * @param msg The message.
    * @param cause The cause.
    */
   public JobExecutorServiceException(String msg, Throwable cause)
   {
      super(msg, cause);
   }

   /**
    * Creates a job executor service exception with the specified cause.
    * 
    * @param cause The cause.
    */
   public JobExecutorServiceException(Throwable cause)
   {
      super(cause);
   }
}
