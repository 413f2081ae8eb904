package com.pb.spectrum.platform.server.config.api.processflow;

import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;

/**
 * A data stream location given by a URL, such as a client side file ("esclient:").
 */
@NodeEntity(name = "StreamDataSourceLocation")
public class StreamDataSourceLocation extends DataSourceInterfaceLocation {

  @Property(name = "locationId")
  private String locationId;

  @Property(name = "url")
  private String url;

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
