/*
 * Returns the result of a job submission: the job ID, the runtime host and port, and the file
 * resources involved, bound by JAXB as type JobSubmitInfo.
 */
package com.pb.spectrum.platform.server.runtime.api.job;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlType( name = "JobSubmitInfo" )
public class JobSubmitInfo implements Serializable {

  private String jobId;
  private String runtimeHostname;
  private int runtimePort;
  private Collection< FileResource > fileResources;

  public JobSubmitInfo() {

  }

  /**
   * There is no setter for the job ID, so only this constructor sets it; the no-argument one
   * leaves it null.
   */
  public JobSubmitInfo( String id ) {
    jobId = id;
  }

  @XmlElement
  public String getJobId() {
    return jobId;
  }

  public String getRuntimeHostname() {
    return runtimeHostname;
  }

  public void setRuntimeHostname( String runtimeHostname ) {
    this.runtimeHostname = runtimeHostname;
  }

  public int getRuntimePort() {
    return runtimePort;
  }

  public void setRuntimePort( int runtimePort ) {
    this.runtimePort = runtimePort;
  }

  /**
   * Wraps the resources in one outer element holding a fileResource element each.
   */
  @XmlElementWrapper
  @XmlElement( name = "fileResource" )
  public Collection< FileResource > getFileResources() {
    return fileResources;
  }

  public void setFileResources( Collection< FileResource > fileResources ) {
    this.fileResources = fileResources;
  }
}
