/*
 * Collects run options for a process flow: notification addresses and per-activity input and
 * output location lists. Each call to setInputs or setOutputs also records the activity name in a
 * set, which getActivities returns as an array.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProcessflowOptions {

    private List<String> notificationAddresses;
    /**
     * Names from setInputs and setOutputs both go into this one set, so an activity that has both
     * inputs and outputs appears once.
     */
    private Set<String> activities = new HashSet<>();
    private Map<String, List<ActivityInterfaceLocation>> inputs = new HashMap<>();
    private Map<String, List<ActivityInterfaceLocation>> outputs = new HashMap<>();

   public void setNotificationAddresses(List<String> notificationAddresses) {
        this.notificationAddresses = notificationAddresses;
    }

    public List<String> getNotificationAddresses() {
        return notificationAddresses;
    }

    /**
     * Replaces any earlier input list for the same activity; a null list is stored as given and
     * still registers the activity.
     */
    public void setInputs(String activity, List<ActivityInterfaceLocation> inputs) {
        activities.add(activity);
        this.inputs.put(activity, inputs);
    }

    /**
     * Returns null for an activity that was never given inputs, including one that was registered
     * only through setOutputs.
     */
    public List<ActivityInterfaceLocation> getInputs(String activity) {
        return inputs.get(activity);
    }

    public void setOutputs(String activity, List<ActivityInterfaceLocation> outputs) {
        activities.add(activity);
        this.outputs.put(activity, outputs);
    }

    public List<ActivityInterfaceLocation> getOutputs(String activity) {
        return outputs.get(activity);
    }

    public String[] getActivities() {
        // The array order follows HashSet iteration and is not the order in which activities were
        // added.
        return activities.toArray(new String[activities.size()]);
    }
}
