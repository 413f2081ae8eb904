package com.pb.spectrum.platform.server.runtime.api.type;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * An unexpected error occurred in the type runtime.
 * 
 *
 */
public class TypeRuntimeException extends SpectrumException
{
   /**
    * Creates an exception with the specified message and cause.
    * 
    * @param msg The exception message.
    * @param cause The cause.
    */
   public TypeRuntimeException(String msg, Throwable cause)
   {
      // Use this form when wrapping another failure and adding context. The other two constructors
      // pass on only one of the two.
      super(msg, cause);
   }

   /**
    * Creates an exception with the specified message.
    * 
    * @param msg The exception message.
    */
   public TypeRuntimeException(String msg)
   {
      super(msg);
   }

   /**
    * Creates an exception with the specified cause.
    *
    * @param cause The exception cause.
    */
   public TypeRuntimeException(Throwable cause)
   {
      // The cause is passed on with no message added.
      super(cause);
   }
}
