/*
 * A read-only view of one service call: the target service name, its string options, and its data
 * map records.
 */
package com.pb.spectrum.platformsdk.webservice;

import com.g1.dcg.stage.DataMap;

import java.util.List;
import java.util.Map;

public interface Request
{
   public String getServiceName();

   public Map<String, String> getOptions();

   public List<DataMap> getDataMaps();
}
