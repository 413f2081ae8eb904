/*
 * A checked exception thrown by the adapter and factory methods; each constructor passes its
 * arguments straight to Exception.
 */
package com.pb.spectrum.platformsdk.webservice;

public class WebServiceAdapterException extends Exception
{
   public WebServiceAdapterException(final String message)
   {
      super(message);
   }

   public WebServiceAdapterException(final String message, final Throwable cause)
   {
      super(message, cause);
   }

   public WebServiceAdapterException(final Throwable cause)
   {
      super(cause);
   }

   /**
    * Lets callers turn off suppressed exceptions or stack trace capture, as Exception's
    * four-argument constructor allows.
    */
   public WebServiceAdapterException(final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace)
   {
      super(message, cause, enableSuppression, writableStackTrace);
   }
}
