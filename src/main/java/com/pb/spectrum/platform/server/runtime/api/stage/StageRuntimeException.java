package com.pb.spectrum.platform.server.runtime.api.stage;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 * An unexpected error occurred in the stage runtime.
 *
 */
public class StageRuntimeException extends SpectrumException
{
   /**
    * Property key used to override the server id.
    */
   public static final String SERVER_ID_OVERRIDE_PROPERTY = "__g1_internal_server_id_override_property__";

   /**
    * Creates an exception with the specified message.
    * 
    * @param msg The exception message.
    */
   public StageRuntimeException(String msg)
   {
      // Only a message is kept here. To wrap another exception, use the cause constructor below.
      super(msg);
   }

   /**
    * Creates an exception with the specified cause.
    * 
    * @param cause The exception cause.
    */
   public StageRuntimeException(Throwable cause)
   {
      // The cause is passed on with no message added.
      super(cause);
   }
}
