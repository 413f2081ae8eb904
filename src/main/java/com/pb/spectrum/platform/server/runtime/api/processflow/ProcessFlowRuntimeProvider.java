/*
 * Runtime contract for process flows: looking up activity metadata, submitting a flow by id or by
 * definition, waiting on it, and reading its state and client files. Both submit methods declare
 * ValidationException.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

import com.pb.spectrum.platform.server.common.validation.ValidationException;
import com.pb.spectrum.platform.server.config.api.processflow.ActivityMetadata;
import com.pb.spectrum.platform.server.config.api.processflow.ProcessFlowVersionDefinition;
import com.pb.spectrum.platform.server.runtime.api.job.FileResource;

import java.util.Collection;

public interface ProcessFlowRuntimeProvider {
    public ActivityMetadata getActivity(String configHome, String id);

    public Collection<ActivityMetadata> listAllActivities();

    public ProcessFlowSubmitInfo submitProcessFlow(String pFlowId, ProcessflowSettings settings) throws ValidationException;

    public ProcessFlowSubmitInfo submitProcessFlowDefinition(ProcessFlowVersionDefinition def) throws ValidationException;

    public Collection<FileResource> getClientFiles(String processId);


    /**
     * Waits using the given receive timeout and time to live; ProcessFlowConstants holds defaults
     * for both.
     */
    boolean waitForProcessFlow(String pFlowId, long receiveTimeout, long timeToLive) throws ValidationException;

    String getState(String processId);

}
