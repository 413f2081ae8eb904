/*
 * STAND-IN for the platform server's job executor service (see PlatformServer). A known job is a
 * pass-through dataflow: the records uploaded to its input stages (job.<name>.inputs) go to each of its
 * output stages (job.<name>.outputs); a client-side file of any other stage is not streamed.
 * Counts and times are those of what really passed through.
 */
package standin;

import com.pb.spectrum.platform.server.runtime.api.job.FileResource;
import com.pb.spectrum.platform.server.runtime.api.job.JobOptions;
import com.pb.spectrum.platform.server.runtime.api.job.JobSubmitInfo;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutionResult;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorServiceException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class JobExecutorServiceStandIn implements JobExecutorService {

    private final Properties settings;
    private final AtomicInteger numbers = new AtomicInteger();
    private final Map<String, Job> jobsById = new ConcurrentHashMap<String, Job>();
    private final Map<String, Job> jobsByResource = new ConcurrentHashMap<String, Job>();

    public JobExecutorServiceStandIn(Properties settings) {
        this.settings = settings;
    }

    /** A started job: what the client sent, the records it holds and its state. */
    public static class Job {
        public final String name;
        public final int number;
        public final JobOptions options;
        public final List<String> comments = new ArrayList<String>();
        final List<String> inputStages;
        final Map<String, String> pendingInputs = new LinkedHashMap<String, String>();
        final Map<String, List<String>> received = new LinkedHashMap<String, List<String>>();
        final Date started = new Date();
        Date finished;
        List<String> records;

        Job(String name, int number, JobOptions options, List<String> inputStages) {
            this.name = name;
            this.number = number;
            this.options = options;
            this.inputStages = inputStages;
        }

        synchronized void receive(String resourceId, List<String> lines) {
            received.put(pendingInputs.remove(resourceId), lines);
            if (pendingInputs.isEmpty()) {
                records = new ArrayList<String>();
                for (String stage : inputStages) {
                    if (received.containsKey(stage)) {
                        records.addAll(received.get(stage));
                    }
                }
                finished = new Date();
                notifyAll();
            }
        }

        synchronized List<String> awaitRecords() throws InterruptedException {
            while (records == null) {
                wait();
            }
            return records;
        }
    }

    @Override
    public JobSubmitInfo startJob(String jobName, JobOptions options) throws JobExecutorServiceException {
        String inputs = settings.getProperty("job." + jobName + ".inputs");
        if (inputs == null) {
            throw new JobExecutorServiceException("Job '" + jobName + "' does not exist");
        }
        Job job = new Job(jobName, numbers.incrementAndGet(), options, Arrays.asList(inputs.split("\\s*,\\s*")));
        String jobId = UUID.randomUUID().toString();
        List<FileResource> fileResources = new ArrayList<FileResource>();
        List<String> outputStages = Arrays.asList(settings.getProperty("job." + jobName + ".outputs", "").split("\\s*,\\s*"));
        for (String stage : options.getLocationNames()) {
            String url = options.getLocation(stage).getUrl();
            boolean input = job.inputStages.contains(stage);
            if (url != null && url.startsWith("esclient:") && (input || outputStages.contains(stage))) {
                String resourceId = UUID.randomUUID().toString();
                fileResources.add(new FileResource(resourceId, url.substring("esclient:".length()), input, false));
                if (input) {
                    job.pendingInputs.put(resourceId, stage);
                }
                jobsByResource.put(resourceId, job);
            }
        }
        jobsById.put(jobId, job);
        System.out.println("Started " + jobName + " #" + job.number + ": locations " + options.getLocationNames()
                + ", notification addresses " + options.getNotificationAddresses() + ", dataflow options " + options.getDataflowOptions());
        if (job.pendingInputs.isEmpty()) {
            job.receive(null, new ArrayList<String>());
        }
        JobSubmitInfo info = new JobSubmitInfo(jobId);
        info.setFileResources(fileResources);
        return info;
    }

    @Override
    public int getJobNumber(String jobId) throws JobExecutorServiceException {
        return job(jobId).number;
    }

    @Override
    public String getExecutionState(String jobId) throws JobExecutorServiceException {
        return job(jobId).finished == null ? "running" : "succeeded";
    }

    @Override
    public void addComment(String jobId, String msg) throws JobExecutorServiceException {
        job(jobId).comments.add(msg);
    }

    @Override
    public JobExecutionResult getExecutionResult(String jobId) throws JobExecutorServiceException {
        Job job = job(jobId);
        JobExecutionResult result = new JobExecutionResult();
        result.setJobNum(job.number);
        result.setStarted(job.started);
        result.setFinished(job.finished);
        result.setRecordsSucceeded(job.records == null ? 0 : job.records.size());
        result.setReportInfo(new ArrayList<String>());
        return result;
    }

    public Job job(String jobId) throws JobExecutorServiceException {
        Job job = jobsById.get(jobId);
        if (job == null) {
            throw new JobExecutorServiceException("Job instance '" + jobId + "' does not exist");
        }
        return job;
    }

    /** Takes the records that the client uploads to an input stage: one record a line. */
    void receive(String resourceId, InputStream in) throws IOException {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            lines.add(line);
        }
        resource(resourceId).receive(resourceId, lines);
    }

    /** Writes the records of an output stage once the job has them. */
    void deliver(String resourceId, OutputStream out) throws IOException, InterruptedException {
        for (String record : resource(resourceId).awaitRecords()) {
            out.write((record + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    private Job resource(String resourceId) throws IOException {
        Job job = jobsByResource.get(resourceId);
        if (job == null) {
            throw new IOException("Resource '" + resourceId + "' does not exist");
        }
        return job;
    }
}
