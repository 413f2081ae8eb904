package com.pb.spectrum.platform.server.config.api.processflow;

import com.g1.dcg.activity.DataSourceLocation;
import com.pb.spectrum.api.persistence.Id;

import java.io.Serializable;

/**
 * The base of the data source locations that a process flow activity reads or writes.
 */
public abstract class DataSourceInterfaceLocation extends DataSourceLocation implements Serializable {

  @Id
  private String id;

  public void setId(String id) {
    this.id = id;
  }
}
