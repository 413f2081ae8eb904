/*
 * Base for activity locations with a persisted id and name. Jackson records the concrete type by
 * its logical name. Two locations are equal when they have the same class, the same id and the
 * same name.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.g1.dcg.activity.ActivityLocation;
import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Property;

import java.util.Objects;

/**
 * An input or output location of a process flow activity.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
public abstract class ActivityInterfaceLocation implements ActivityLocation {

  @Id
  protected String id;

  @Property(name = "name")
  private String name;

  @Override
  public String getName() {
    return name;
  }

  /**
   * Each subclass defines how its location id is reset.
   */
  public abstract void resetLocationId();

  /**
   * Does nothing by default; subclasses can override it.
   */
  public void cleanup() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ActivityInterfaceLocation that = (ActivityInterfaceLocation) o;
    return Objects.equals(id, that.id) && Objects.equals(name, that.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name);
  }
}
