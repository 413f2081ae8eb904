/*
 * Turns an incoming web service payload of one media type into a Request, using the given
 * RequestFactory to build the data maps and the request; getType picks the payload class from
 * options and a port.
 */
package com.pb.spectrum.platformsdk.webservice;

import com.g1.dcg.stage.metadata.Option;
import com.g1.dcg.stage.metadata.Port;

import java.util.List;
import java.util.Map;

public interface InputAdapter
{
   public String getMediaType();

   public Class<?> getType(List<Option> options, Port port) throws WebServiceAdapterException;

   public Request convert(Object object, Map<String, String> context, Map<String, String> requestHeaders, RequestFactory factory) throws WebServiceAdapterException;
}
