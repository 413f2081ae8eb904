/*
 * Builds the data maps and requests that an InputAdapter fills in; createDataMap takes either no
 * values or a raw map of starting values.
 */
package com.pb.spectrum.platformsdk.webservice;

import com.g1.dcg.stage.DataMap;

import java.util.List;
import java.util.Map;

public interface RequestFactory
{
   public DataMap createDataMap();

   @SuppressWarnings("rawtypes")
   public DataMap createDataMap(Map values);

   public Request createRequest(String serviceName, Map<String, String> options, List<DataMap> dataMaps);
}
