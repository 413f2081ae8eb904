package com.pb.spectrum.platform.server.config.api.monitors;

import java.util.Set;

/**
 *  Monitor configuration provider
 */
public interface MonitorConfigurationProvider {

    /**
     * Flow-name wildcard that stands for all flows rather than one named flow. As a compile-time
     * constant it is inlined into callers, so changing it needs them recompiled.
     */
    public static final String ALL_FLOWS = "*";

    /**
     * Returns the list of enabled monitors
     *
     * @return Set of enabled monitor types
     */
    Set<MonitorType> getEnabledMonitors();

    /**
     * Returns true if the preview tracking check is enabled
     *
     * @return Boolean
     */
    boolean getPreviewTrackingEnabled();

    /**
     * Sets a list of flow names to track issues for.
     *
     * @param flowNames Flow names to enable
     */
    void setIncludedFlowNames(Set<String> flowNames);

    /**
     * Returns the flow names included in flow tracking
     *
     * @return Flow names
     */
    Set<String> getIncludedFlowNames();

    /**
     * Notifies the monitor provider that a flow was removed. The provider will remove the flow name
     * from {@link #setIncludedFlowNames(Set)}. If the last flow was removed an empty set is retained.
     *
     * @param flowName
     */
    void flowUnexposed(String flowName);
}
