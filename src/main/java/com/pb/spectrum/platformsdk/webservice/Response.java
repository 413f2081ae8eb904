/*
 * The result of a service call that OutputAdapter reads: the service name, any error text, context
 * values and data maps.
 */
package com.pb.spectrum.platformsdk.webservice;

import com.g1.dcg.stage.DataMap;

import java.util.List;
import java.util.Map;

public interface Response
{
   public String getServiceName();

   public String getError();

   public Map<String, String> getContext();

   public List<DataMap> getDataMaps();
}
