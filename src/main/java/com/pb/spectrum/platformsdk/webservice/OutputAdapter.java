/*
 * Turns a Response into an outgoing object of one media type; getType gives that object's class
 * for a port.
 */
package com.pb.spectrum.platformsdk.webservice;

import com.g1.dcg.stage.metadata.Port;

public interface OutputAdapter
{
   public String getMediaType();

   public Class<?> getType(Port port) throws WebServiceAdapterException;

   public Object convert(Response responseObj) throws WebServiceAdapterException;
}
