/*
 * Runs a list of named jobs on a remote server and can wait for them to finish. executeJob logs in
 * and builds an authenticated Hessian proxy to the remote JobExecutorService. It starts each job
 * with its notification addresses, dataflow options and validated stream locations, and records
 * one Result per job that starts. Jobs whose submit response lists file resources each get a
 * LocalFileHandler, and all handlers run together on a thread pool only after every job has been
 * submitted. In synchronous mode, waitForJob then polls each job against one shared deadline, and
 * the session is logged out whether the call returns or throws.
 */
package com.g1.dcg.job;

import com.g1.dcg.executor.FileConnectException;
import com.g1.dcg.executor.LocalFileHandler;
import com.g1.dcg.executor.LocalFileResource;
import com.pb.spectrum.common.spring.web.RemoteSpectrumHttpSession;
import com.pb.spectrum.platform.server.common.hessian.TokenBasedHessianProxyFactory;
import com.pb.spectrum.platform.server.common.streaming.StreamingService;
import com.pb.spectrum.platform.server.common.streaming.StreamingServiceFactory;
import com.pb.spectrum.platform.server.common.streaming.impl.StreamingServiceFactoryImpl;
import com.pb.spectrum.platform.server.runtime.api.job.FileResource;
import com.pb.spectrum.platform.server.runtime.api.job.JobOptions;
import com.pb.spectrum.platform.server.runtime.api.job.JobSubmitInfo;
import com.pb.spectrum.platform.server.runtime.api.job.StreamLocation;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutionResult;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorServiceException;

import java.beans.ExceptionListener;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class JobExecutor implements JobExecutorConstants {
	
	/**
	 * Set when a job throws while its options are built or while it is submitted, or when a job
	 * ends in the state failed during synchronous waiting. It is never reset, so it covers every
	 * executeJob call made on this instance.
	 */
	private boolean atLeastOneJobFailed = false;
	
	/**
	 * Creates a streaming service for each job that needs local file transfer, pointed at the
	 * runtime host and port taken from the submit response.
	 */
	private StreamingServiceFactory streamingServiceFactory = new StreamingServiceFactoryImpl();

    public JobExecutor() {}

	/**
	 * @return atLeastOneJobFailed
	 */
	public boolean isAtLeastOneJobFailed() {
		return atLeastOneJobFailed;
	}

    public List<Result> executeJob(Map values)
            throws IOException, InterruptedException, ExecutionException, JobExecutorServiceException {
        return executeJob(new JobSettings(values));
    }

    public List<Result> executeJob(JobSettings settings)
            throws IOException, InterruptedException, ExecutionException, JobExecutorServiceException {
        // Progress lines and per-job error messages go to standard output.
        return executeJob(settings, System.out);
    }

    public List<Result> executeJob(JobSettings settings, PrintStream out) 
				throws IOException, InterruptedException, ExecutionException, JobExecutorServiceException {
        // Login happens before the try block, so a failed login throws straight to the caller and
        // no logout is attempted.
        RemoteSpectrumHttpSession remoteSession = new RemoteSpectrumHttpSession(settings.getHostname(), settings.getPort(), settings.isUseSSL());
        remoteSession.login(settings.getUsername(), settings.getPassword());

		try {
			TokenBasedHessianProxyFactory factory = new TokenBasedHessianProxyFactory();
            // Every remote call through the proxy carries the session's authorization header, and
            // the same string is later given to each streaming service.
            factory.setAuthString(remoteSession.getAuthorizationHeaderString());
            URL jobExecutorURL = new URL("http"+(settings.isUseSSL()?"s":"")+"://" + settings.getHostname() +":"+ settings.getPort() + "/managers/remoting/JobExecutorService");
			JobExecutorService jobExecutorService = (JobExecutorService) factory.create(JobExecutorService.class, jobExecutorURL.toString());
			List<Result> results = new ArrayList<Result>();
			List<String> jobNames = settings.getJobs();
            // A single listener is shared by all file handlers and passes file connection failures
            // back to the server as job comments.
            ExceptionCallbackListener callbackListener = new ExceptionCallbackListener(jobExecutorService);
			List<Callable<LocalFileHandler>> fileHandlers = new ArrayList<Callable<LocalFileHandler>>();

			// Each job has its own try block, so an invalid location or a rejected submit only
			// prints that job's message and sets the failure flag. Later jobs are still submitted,
			// and the failed job gets no Result.
			for (String jobName : jobNames) {
                try {
                    JobOptions options = new JobOptions();
                    options.setNotificationAddresses(settings.getAddresses());
                    options.setDataflowOptions(settings.getDataflowOptions());
                    
                    // The same locations and schemas are validated and attached to every job in
                    // the list, once per job.
                    Map<String,String> locationMap = settings.getLocationMap();
                    for (String stageName : locationMap.keySet()) {
                    	StreamLocation location = new StreamLocation();
                        location.setUrl(locationMap.get( stageName ));
                        
                        // If validation throws, this job is abandoned before startJob, so nothing
                        // is started on the server for it.
                        StreamLocationValidator validator = new StreamLocationValidator(location);
                        validator.validate();
                        
                    	options.addLocation( stageName, location );
                    }
                    
                    Map<String,String> locationSchemaMap = settings.getLocationSchemaMap();
                    // Schemas are optional: a null map skips this block, while the location map
                    // above is read without a null check.
                    if(locationSchemaMap!=null){
                        for(String stageName : locationSchemaMap.keySet()){
                            StreamLocation location = new StreamLocation();
                            location.setUrl(locationSchemaMap.get(stageName));

                            StreamLocationSchemaValidator validator = new StreamLocationSchemaValidator(location);
                            validator.validate();

                            options.addLocationSchema(stageName, location);
                        }
                    }

                    JobSubmitInfo response = jobExecutorService.startJob(jobName, options);
                    String jobId = response.getJobId();
                    // The job number is fetched right after submission so the Result carries it
                    // even when not waiting. waitForJob later overwrites it from the execution
                    // result.
                    int jobNum = jobExecutorService.getJobNumber(jobId);
                    results.add(new Result(jobName, response.getJobId(), jobNum));

                    Collection<FileResource> fileResources = response.getFileResources();
                    // A null or empty resource list means the job needs no client-side file
                    // transfer, so no handler is created for it.
                    if (fileResources != null && fileResources.size() > 0) {
                        // Fall back to the platform host and port when the response names no runtime location
                        String runtimeHostname = response.getRuntimeHostname() != null ? response.getRuntimeHostname() : settings.getHostname();
                        // A runtime port of zero or less counts as absent.
                        int runtimePort = response.getRuntimePort() > 0 ? response.getRuntimePort() : settings.getPort();

                        StreamingService streamingService = streamingServiceFactory.create(runtimeHostname, runtimePort, settings.isUseSSL());
                        streamingService.setAuthString( remoteSession.getAuthorizationHeaderString() );

                        // The submit response carries FileResource objects from the platform,
                        // while the LocalFileHandler works with client side LocalFileResource objects
                        Collection<LocalFileResource> localFileResources = new ArrayList<LocalFileResource>(); 
                        for (FileResource fileResource : fileResources) {
                            LocalFileResource localFileResource = new LocalFileResource(
                                    fileResource.getLocalFilename()
                                    , fileResource.isInput()
                                    , fileResource.isAppend()
                                    , fileResource.getResourceId());
                            localFileResources.add( localFileResource );
                        }
                    	
                        // The handler is only queued here; it does not run until every job in the
                        // list has been submitted.
                        LocalFileHandler handler = new LocalFileHandler(jobId, streamingService, localFileResources);
                        handler.addExceptionListener(callbackListener);
                        fileHandlers.add(handler);
                    }
                } catch (Exception e) {
                    out.println(e.getMessage());
                    atLeastOneJobFailed = true;
                }
			}

            if (fileHandlers.size() > 0) {
                if (settings.isVerbose()) {
                    out.println("Starting local File Handlers");
                }
                // One thread per handler lets all transfers run at once. invokeAll blocks until
                // each handler has finished, and get rethrows any handler failure as
                // ExecutionException. That exception leaves executeJob after the pool is shut down
                // and the session is logged out.
                ExecutorService executor = Executors.newFixedThreadPool(fileHandlers.size());
                try {
                    List<Future<LocalFileHandler>> futures = executor.invokeAll(fileHandlers);
                    for (Future<LocalFileHandler> fut : futures) {
                        fut.get();
                    }
                } finally {
                    // All the file handlers are done so we can shutdown all the threads
                    executor.shutdown();
                }
            } else if (settings.isVerbose()) {
                out.println("No File Handlers need to be started");
            }

            // Waiting begins only after every file handler has returned.
            if (settings.isSynchronous()) {
                long timeout = settings.getTimeout();
                // One deadline covers all jobs. With the default 3600 seconds, if the first job
                // takes 3000 seconds, the next job has only about 600 left.
                long timeLimit = System.currentTimeMillis() + timeout;
                long pollInterval = settings.getPollInterval();
                for (Result theResult : results) {
                    if (settings.isVerbose()) {
                        out.println("Waiting for job " + theResult.getJobInstanceNum() + " for " + (timeout / 1000L) + " seconds, polling every " + (pollInterval / 1000L) + " seconds");
                    }
                    // Each Result receives the configured delimiter before its wait.
                    theResult.setDelimiter(settings.getDelimiter());
                    waitForJob(jobExecutorService, theResult, timeLimit, pollInterval);
                }
            }

			return results;
		} finally {
            remoteSession.logoutQuietly();
		}
	}

	/**
	 * Polls one job until it leaves the running and reporting states or the deadline passes, then
	 * stores the final state, job number and execution result on theResult. Sleeps start at 600 ms
	 * and grow by a quarter each round until they reach pollInterval. With the default 5000 ms,
	 * the sleeps are 600, 750, 937, 1171, 1463, 1828, 2285, 2856, 3570, 4462, 5577, then 5000 from
	 * there on. After the deadline, no sleep happens before each poll.
	 */
	private void waitForJob(JobExecutorService service, Result theResult, long timeLimit, long pollInterval) throws JobExecutorServiceException {
		String jobInstanceId = theResult.getJobInstanceId();
        String jobState;

        long progressiveInterval = 600;
        do {
            // don't sleep forever, check if we've timed out before sleeping
            if (System.currentTimeMillis() < timeLimit) {
                try {
                    Thread.sleep(progressiveInterval);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                    // we might be stopped, so it is probably okay if we don't wait as planned
                }
            }

            jobState = service.getExecutionState(jobInstanceId);
            // The state is stored on every poll, so theResult shows the latest state even when the
            // deadline ends the loop.
            theResult.setStatus(jobState);

            // Gradually back off - polling less over time to reduce load on the server
            // let's try having the interval gradually up to the point it surpasses the poll interval
            progressiveInterval = ((progressiveInterval >= pollInterval) ? pollInterval : (long)(progressiveInterval * 1.25) );

            // Keep polling while the state is unknown, or while the job is running or reporting and time remains
        } while (jobState == null || ((jobState.equals("running") || jobState.equals("reporting")) && System.currentTimeMillis() < timeLimit));

        // A null state keeps the loop going even past the deadline, so jobState is non-null here.
        // Only the state failed sets the flag; a job still running at the deadline does not.
        if (jobState.equals("failed")) {
			atLeastOneJobFailed = true;
		}
		// Record the job result regardless of whether it is the final state or not
        JobExecutionResult executionResult = service.getExecutionResult(jobInstanceId);
        theResult.setJobInstanceNum(executionResult.getJobNum());
		theResult.setJobExecutionResult( executionResult );
	}
	
	/**
	 * Prints every exception a file handler reports. When the exception is a FileConnectException,
	 * or has one as its direct cause, its message is added as a comment to the job it names.
	 * Errors while adding the comment are only printed.
	 */
	private class ExceptionCallbackListener implements ExceptionListener {
		private JobExecutorService jobExecutorService = null;
		
		ExceptionCallbackListener(JobExecutorService jobExecutorService){
			this.jobExecutorService = jobExecutorService;
		}
		
		@Override
		public void exceptionThrown(Exception exception) {
            if (exception != null) {
                exception.printStackTrace();
                if (exception instanceof FileConnectException) {
                    try {
                        FileConnectException fce = (FileConnectException)exception;
                        jobExecutorService.addComment(fce.getJobId(), fce.getMessage());
                    } catch (Exception e) {
                    	e.printStackTrace();
                    }
                } else if (exception.getCause() instanceof FileConnectException) {
                    try {
                        FileConnectException fce = (FileConnectException)exception.getCause();
                        jobExecutorService.addComment(fce.getJobId(), fce.getMessage());
                    } catch (Exception e) {
                    	e.printStackTrace();
                    }
                }
            }
		}
	}
}
