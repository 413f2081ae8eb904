/*
 * Pairs a stage name with its stream URL; JAXB writes it as a location element whose stageName
 * attribute holds the name and whose text holds the URL.
 */
package com.pb.spectrum.platform.server.runtime.api.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement( name = "location" )
public class StageStreamLocation implements Serializable {
  private String stageName;
  private String streamURL;

  public StageStreamLocation() {}

  public StageStreamLocation( String name, String url ) {
    this.stageName = name;
    this.streamURL = url;
  }

  @XmlAttribute( name = "stageName" )
  public String getStageName() {
    return stageName;
  }

  public void setStageName( String stageName ) {
    this.stageName = stageName;
  }

  @XmlValue
  public String getStreamURL() {
    return streamURL;
  }

  public void setStreamURL( String streamURL ) {
    this.streamURL = streamURL;
  }

  /**
   * Gives name=url, so stage A with URL u prints A=u, and a null part prints as null.
   */
  @Override
  public String toString() {
    return stageName + "=" + streamURL;
  }

}
