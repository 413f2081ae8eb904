package com.pb.spectrum.platform.server.runtime.executors.api.pflow;

/**
 * An unexpected error occurred in the process flow executor service.
 *
 */
public class PflowExecutorServiceException extends Exception
{
   /**
    * Creates a process flow executor service exception with the specified message.
    * 
    * @param msg The message.
    */
   public PflowExecutorServiceException(String msg)
   {
      // This is a checked exception built directly on Exception, not on SpectrumException. Every
      // PflowExecutorService method declares it, so callers must handle it.
      super(msg);
   }

   /**
    * Creates a process flow executor service exception with the specified message and cause.
    * 
    * @param msg The message.
    * @param cause The cause.
    */
   public PflowExecutorServiceException(String msg, Throwable cause)
   {
      super(msg, cause);
   }

   /**
    * Creates a process flow executor service exception with the specified cause.
    * 
    * @param cause The cause.
    */
   public PflowExecutorServiceException(Throwable cause)
   {
      // The cause is passed on with no message added.
      super(cause);
   }
}
