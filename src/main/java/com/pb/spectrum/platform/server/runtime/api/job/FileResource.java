package com.pb.spectrum.platform.server.runtime.api.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * A file resource of a job submission, used either as input or as output of the job.
 * <p>
 * It has the ID of the resource, the filename, the input flag and the append flag.
 * 
 */
@XmlType( name = "FileResource" )
public class FileResource implements Serializable {
  private String resourceId;
  private String localFilename;
  private boolean append;
  private boolean input;

  /**
   * JAXB needs this no-argument constructor to create the object before filling it through the
   * setters.
   */
  public FileResource() {

  }

  /**
   * Arguments go resourceId, filename, input, append, so input comes before append even though the
   * fields are declared the other way round; positional callers must not swap the two flags.
   */
  public FileResource( String resourceId, String localFilename, boolean input, boolean append ) {
    this.localFilename = localFilename;
    this.resourceId = resourceId;
    this.input = input;
    this.append = append;
  }

  public String getResourceId() {
    return resourceId;
  }

  public void setResourceId( String resourceId ) {
    this.resourceId = resourceId;
  }

  public String getLocalFilename() {
    return localFilename;
  }

  public void setLocalFilename( String localFilename ) {
    this.localFilename = localFilename;
  }

  public boolean isInput() {
    return input;
  }

  public void setInput( boolean input ) {
    this.input = input;
  }

  public boolean isAppend() {
    return append;
  }

  public void setAppend( boolean append ) {
    this.append = append;
  }

  /**
   * String fields are quoted, and a null one prints as 'null'.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append( "FileResource" );
    sb.append( "{localFilename='" ).append( localFilename ).append( '\'' );
    sb.append( ", resourceId='" ).append( resourceId ).append( '\'' );
    sb.append( ", append=" ).append( append );
    sb.append( ", input=" ).append( input );
    sb.append( '}' );
    return sb.toString();
  }
}
