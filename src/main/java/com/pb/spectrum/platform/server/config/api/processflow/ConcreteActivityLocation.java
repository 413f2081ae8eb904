/*
 * Persistent activity location whose real data source is an embedded DataSourceInterfaceLocation.
 * Cleanup and ID reset are passed on to that embedded location, and both do nothing when it is
 * null. A URL counts as a local client location when its protocol starts with esclient.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.Indexes;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Relationship;

import java.net.URL;
import java.util.Objects;
import java.util.UUID;

/**
 * Activity location backed by an embedded {@link DataSourceInterfaceLocation}.
 */
@JsonTypeName
@NodeEntity(name = "ConcreteActivityLocation")
@Indexes(
    {
        @Index(fields = {"id"})
    }
)
public class ConcreteActivityLocation extends ActivityInterfaceLocation {

  @Relationship(type = "dataSourceActivityLocation", lifecycle = Relationship.Lifecycle.EMBEDDED)
  private DataSourceInterfaceLocation location;

  @Override
  public DataSourceInterfaceLocation getLocation() {
    return location;
  }

  // A null URL or a null protocol gives false; only the prefix is checked, so a protocol such as
  // esclientx also matches.
  @Override
  public boolean isLocalClientLocation(URL testUrl) {
    // local client URLs use a protocol starting with "esclient"
    if (testUrl != null && testUrl.getProtocol() != null && testUrl.getProtocol().startsWith("esclient")) {
      return true;
    }
    return false;
  }

  // Gives the embedded location a new random UUID string as its ID; with no location nothing
  // happens.
  @Override
  public void resetLocationId() {
    if (location != null) {
      location.setId(UUID.randomUUID().toString());
    }
  }

  public void setLocation(DataSourceInterfaceLocation location) {
    this.location = location;
  }

  @Override
  public void cleanup() {
    if (location != null) {
      location.cleanup();
    }
  }

  // Requires exactly the same class and an equal superclass part, then also compares id and the
  // embedded location.
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;
    ConcreteActivityLocation that = (ConcreteActivityLocation) o;
    return Objects.equals(id, that.id) &&
        Objects.equals(location, that.location);
  }

  // Combines the superclass hash with the location's hash; a null location hashes without error.
  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), location);
  }
}
