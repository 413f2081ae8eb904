package com.pb.spectrum.platform.server.runtime.api.job;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A location of an input/output data stream. It has an encoding and a URL location.
 */
public class StreamLocation implements Serializable {
  private String encoding;
  private String urlString;

  public String getEncoding() {
    return encoding;
  }

  public void setEncoding( String encoding ) {
    this.encoding = encoding;
  }

  public void setUrl( String value ) {
    urlString = value;
  }

  public String getUrl() {
    return urlString;
  }

  /**
   * Parses the stored string on every call and throws MalformedURLException when it is not a valid
   * URL.
   */
  public URL url() throws MalformedURLException {
    return new URL( urlString );
  }
}
