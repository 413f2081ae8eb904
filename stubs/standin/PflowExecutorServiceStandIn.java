/*
 * STAND-IN for the platform server's process flow executor service (see PlatformServer). A flow named in
 * the settings file runs its jobs, each a pass-through job of JobExecutorServiceStandIn; the overrides
 * "<job>|<stage>" of the client become the locations of that job's stages.
 */
package standin;

import com.pb.spectrum.platform.server.config.api.processflow.StreamDataSourceLocation;
import com.pb.spectrum.platform.server.runtime.api.job.FileResource;
import com.pb.spectrum.platform.server.runtime.api.job.JobOptions;
import com.pb.spectrum.platform.server.runtime.api.job.JobSubmitInfo;
import com.pb.spectrum.platform.server.runtime.api.job.StreamLocation;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessFlowSubmitInfo;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessflowSettings;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorServiceException;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.PflowExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.PflowExecutorServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PflowExecutorServiceStandIn implements PflowExecutorService {

    private final Properties settings;
    private final JobExecutorServiceStandIn jobs;
    private final int port;
    private final AtomicInteger numbers = new AtomicInteger();
    private final Map<String, Flow> flows = new ConcurrentHashMap<String, Flow>();

    public PflowExecutorServiceStandIn(Properties settings, JobExecutorServiceStandIn jobs, int port) {
        this.settings = settings;
        this.jobs = jobs;
        this.port = port;
    }

    /** A started flow: its number, the ids of its jobs and the client files not yet handed out. */
    static class Flow {
        final int number;
        final List<String> jobIds = new ArrayList<String>();
        final List<FileResource> fileResources = new ArrayList<FileResource>();

        Flow(int number) {
            this.number = number;
        }
    }

    @Override
    public ProcessFlowSubmitInfo startProcessFlow(String pflowName, ProcessflowSettings pflowSettings) throws PflowExecutorServiceException {
        String jobNames = settings.getProperty("flow." + pflowName + ".jobs");
        if (jobNames == null) {
            throw new PflowExecutorServiceException("Process flow '" + pflowName + "' does not exist");
        }
        Flow flow = new Flow(numbers.incrementAndGet());
        try {
            for (String jobName : jobNames.split("\\s*,\\s*")) {
                JobOptions options = new JobOptions();
                for (String kind : new String[] {".inputs", ".outputs"}) {
                    for (String stage : settings.getProperty("job." + jobName + kind, "").split("\\s*,\\s*")) {
                        StreamDataSourceLocation location = pflowSettings.getLocation(jobName + "|" + stage);
                        if (location != null) {
                            StreamLocation streamLocation = new StreamLocation();
                            streamLocation.setUrl(location.getUrl());
                            options.addLocation(stage, streamLocation);
                        }
                    }
                }
                JobSubmitInfo info = jobs.startJob(jobName, options);
                flow.jobIds.add(info.getJobId());
                flow.fileResources.addAll(info.getFileResources());
            }
        } catch (JobExecutorServiceException e) {
            throw new PflowExecutorServiceException(e.getMessage());
        }
        String pflowId = UUID.randomUUID().toString();
        flows.put(pflowId, flow);
        ProcessFlowSubmitInfo info = new ProcessFlowSubmitInfo(pflowId);
        info.setRuntimeHostname("localhost");
        info.setRuntimePort(port);
        return info;
    }

    @Override
    public int getProcessNumber(String pflowId) throws PflowExecutorServiceException {
        return flow(pflowId).number;
    }

    @Override
    public String getExecutionState(String pflowId) throws PflowExecutorServiceException {
        try {
            for (String jobId : flow(pflowId).jobIds) {
                if (!"succeeded".equals(jobs.getExecutionState(jobId))) {
                    return "running";
                }
            }
            return "succeeded";
        } catch (JobExecutorServiceException e) {
            throw new PflowExecutorServiceException(e.getMessage());
        }
    }

    @Override
    public Collection<FileResource> getFileResources(String pflowId) throws PflowExecutorServiceException {
        Flow flow = flow(pflowId);
        synchronized (flow) {
            List<FileResource> drained = new ArrayList<FileResource>(flow.fileResources);
            flow.fileResources.clear();
            return drained;
        }
    }

    private Flow flow(String pflowId) throws PflowExecutorServiceException {
        Flow flow = flows.get(pflowId);
        if (flow == null) {
            throw new PflowExecutorServiceException("Process flow instance '" + pflowId + "' does not exist");
        }
        return flow;
    }
}
