/*
 * Stores the settings of one job in string-keyed maps for named options, dataflow options, stream
 * locations by stage and location schemas, plus a list of notification addresses. Each set or add
 * call puts into its map and replaces any earlier value under the same key, and each get returns
 * null for an unknown key.
 */
package com.pb.spectrum.platform.server.runtime.api.job;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds named option values, dataflow options, stream locations per stage and notification addresses of a job.
 */
public class JobOptions implements Serializable {
  private Map< String, String > optionsMap = new HashMap< String, String >();
  private Map< String, StreamLocation > locationsMap = new HashMap< String, StreamLocation >();
  private Map< String, StreamLocation > locationsSchemaMap = new HashMap< String, StreamLocation >();
  private Map< String, String > dataflowOptions = new HashMap< String, String >();
  private List< String > notificationAddresses;

  /**
   * Returns the map's live key set, so removing a name through it also removes that option.
   */
  public Set< String > getOptionNames() {
    return optionsMap.keySet();
  }

  public void setOption( String name, String value ) {
    optionsMap.put( name, value );
  }

  public String getOption( String name ) {
    return optionsMap.get( name );
  }

  public void setDataflowOption( String name, String value ) {
    dataflowOptions.put( name, value );
  }

  public String getDataflowOption( String name ) {
    return dataflowOptions.get( name );
  }

  /**
   * Installs a new map filled with the given entries, so later changes to the caller's map do not
   * reach this object; null leaves it empty.
   */
  public void setDataflowOptions( Map< String, String > options ) {
    dataflowOptions = new HashMap< String, String >();
    if ( options != null ) {
      dataflowOptions.putAll( options );
    }
  }

  /**
   * The view rejects changes but still shows later setDataflowOption calls.
   */
  public Map< String, String > getDataflowOptions() {
    return Collections.unmodifiableMap( dataflowOptions );
  }

  public void addLocation( String stageName, StreamLocation location ) {
    locationsMap.put( stageName, location );
  }

  public void addLocationSchema( String name, StreamLocation location ) {
    locationsSchemaMap.put( name, location );
  }

  public StreamLocation getLocation( String stageName ) {
    return locationsMap.get( stageName );
  }

  public StreamLocation getLocationSchema( String name ) {
    if ( locationsSchemaMap == null ) {
      return null;
    }
    return locationsSchemaMap.get( name );
  }

  public Set< String > getLocationNames() {
    return locationsMap.keySet();
  }

  public Set< String > getLocationSchemaNames() {
    return locationsSchemaMap.keySet();
  }

  public List< String > getNotificationAddresses() {
    return notificationAddresses;
  }

  /**
   * The list is kept by reference and is null until set.
   */
  public void setNotificationAddresses( List< String > addresses ) {
    notificationAddresses = addresses;
  }
}
