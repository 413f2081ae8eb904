/*
 * Fixed set of named run states for process flows and activities, compared by identity.
 * readResolve maps a deserialized copy back onto the constant with the same description, so ==
 * checks such as the one in isDead still hold after serialization.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

import java.io.Serializable;

public class ExecutionState implements Serializable {

  public static final ExecutionState READY = new ExecutionState("ready");
  public static final ExecutionState RUNNING = new ExecutionState("running");
  public static final ExecutionState CANCELLED = new ExecutionState("cancelled");
  public static final ExecutionState FAILED = new ExecutionState("failed");
  public static final ExecutionState SUCCEEDED = new ExecutionState("succeeded");
  public static final ExecutionState COMPLETED = new ExecutionState("completed");

  String description;

  /**
   * The constructor is public, so a new instance with a constant's description is not == to that
   * constant, and isDead returns false for it.
   */
  public ExecutionState(String description) {
    this.description = description;
  }

  @Override
  public String toString() {
    return description;
  }

  public boolean isDead() {
    return (this == CANCELLED) || (this == SUCCEEDED) || (this == FAILED) || (this == COMPLETED);
  }

  private Object readResolve() {
    for (ExecutionState state : new ExecutionState[] {READY, RUNNING, CANCELLED, FAILED, SUCCEEDED, COMPLETED}) {
      if (state.description.equals(description)) {
        return state;
      }
    }
    return this;
  }

}
