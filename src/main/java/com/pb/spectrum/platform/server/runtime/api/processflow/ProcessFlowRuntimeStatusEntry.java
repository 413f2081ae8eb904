/*
 * Persisted node for one process flow run. It holds a status snapshot, activity statuses keyed by
 * activity id, and a queue of client file resources. Files are appended by addClientFileResources
 * and drained by getAndClearClientFileResources, both synchronized on the entry.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.platform.server.runtime.api.job.FileResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NodeEntity(name = "ProcessFlowRuntimeStatus")
public class ProcessFlowRuntimeStatusEntry implements Serializable {

  @Id private String id;
  private List<FileResource> fileResources;
  @Property(name = "processStatus") private ProcessFlowRuntimeStatus status;
  @Property(name = "activities") private Map<String, ActivityRuntimeStatus> activities;

  public ProcessFlowRuntimeStatusEntry() {
    // Both collections start empty and synchronized, so single calls on them are thread-safe even
    // outside the entry's own locks.
    fileResources = Collections.synchronizedList(new ArrayList<>());
    activities = Collections.synchronizedMap(new HashMap<>());
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public synchronized void addClientFileResources(Collection<FileResource> clientFiles) {
    fileResources.addAll(clientFiles);
  }

  /**
   * Copies and then clears under the same lock as addClientFileResources, so no file added in
   * between is lost. With three files queued, it returns those three, and a second call returns an
   * empty list.
   */
  public synchronized List<FileResource> getAndClearClientFileResources() {
    List<FileResource> returnedValues = new ArrayList<>(fileResources);
    fileResources.clear();
    return returnedValues;
  }

  public ProcessFlowRuntimeStatus getStatus() {
    return status;
  }

  public void setStatus(ProcessFlowRuntimeStatus status) {
    this.status = status;
  }

  public void addActivity(ActivityRuntimeStatus activity) {
    // A second activity with the same id replaces the first.
    activities.put(activity.getActivityId(), activity);
  }

  public ActivityRuntimeStatus getActivity(String id) {
    return activities.get(id);
  }

  /**
   * Returns the live synchronized map, not a copy; iterating it needs a lock on the map.
   */
  public Map<String, ActivityRuntimeStatus> getActivities() {
    return activities;
  }

  @Override
  public String toString() {
    return "ProcessFlowRuntimeStatusEntry [id=" + id + ", fileResources=" + fileResources + ", status=" + status + ", activities=" + activities + "]";
  }

}
