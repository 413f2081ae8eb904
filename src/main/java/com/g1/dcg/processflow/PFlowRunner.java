/*
 * Starts one process flow on the server and polls its execution state until it stops running or
 * stop is called. It returns a Result holding the ids, process number, delimiter and last status.
 * Each poll that finds file resources submits a LocalFileHandler to stream them to the runtime
 * host; exceptions these handlers report are printed, and file-connect errors become job comments.
 * call waits for every submitted handler before returning. Set the poll interval, delimiter and
 * executor before call; with no executor, a temporary cached pool is used.
 */
package com.g1.dcg.processflow;

import com.g1.dcg.executor.FileConnectException;
import com.g1.dcg.executor.LocalFileHandler;
import com.g1.dcg.executor.LocalFileResource;
import com.pb.spectrum.common.spring.web.RemoteSpectrumHttpSession;
import com.pb.spectrum.platform.server.common.streaming.StreamingService;
import com.pb.spectrum.platform.server.common.streaming.StreamingServiceFactory;
import com.pb.spectrum.platform.server.runtime.api.job.FileResource;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessFlowSubmitInfo;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessflowSettings;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.PflowExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.PflowExecutorServiceException;

import java.beans.ExceptionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PFlowRunner implements Callable<Result>
{
    private static final int MAX_STATUS_CHECKS = 3;

    private Result result;
    private String processFlowId;
    private boolean useSSL;
    private PflowExecutorService pflowExecutorService;
    private JobExecutorService jobExecutorService;
    private ExecutorService executor;
    private StreamingServiceFactory streamingServiceFactory;
    private ProcessflowSettings processflowSettings;
    /**
     * running mirrors the last status and is true only while the server reports "running". stopped
     * is set by stop, possibly from another thread, and ends polling after the current round.
     */
    private boolean running;
    private volatile boolean stopped;
    /**
     * Upper bound on the sleep between polls, passed directly to Thread.sleep and so in
     * milliseconds.
     */
    private long pollInterval = 5000;
    private char delimiter;
    private RemoteSpectrumHttpSession remoteSession;

    public PFlowRunner(final String processFlowId,
                       final boolean useSSL,
                          final PflowExecutorService pflowExecutorService,
                          final JobExecutorService jobExecutorService,
                          final ProcessflowSettings processflowSettings,
                          final StreamingServiceFactory streamingServiceFactory,
                          final RemoteSpectrumHttpSession remoteSession)
    {
       this.processFlowId = processFlowId;
       this.useSSL = useSSL;
       this.pflowExecutorService = pflowExecutorService;
       this.jobExecutorService = jobExecutorService;
       this.processflowSettings = processflowSettings;
       this.streamingServiceFactory = streamingServiceFactory;
       this.remoteSession = remoteSession;
    }

   public void setPollInterval(final long value)
   {
      pollInterval = value;
   }

   public void setDelimiter(final char delimiter)
   {
      this.delimiter = delimiter;
   }

   public void stop()
      {
         running = false;
         stopped = true;
      }

   public void setExecutor(final ExecutorService executor)
   {
      this.executor = executor;
   }


   public Result call() throws Exception
   {
      // The Result is created here before polling because the resource and status helpers read its
      // process id.
      final ProcessFlowSubmitInfo submitInfo = pflowExecutorService.startProcessFlow(processFlowId, processflowSettings);
       final int processNum = pflowExecutorService.getProcessNumber(submitInfo.getPflowId());
       result = new Result(processFlowId, submitInfo.getPflowId(), processNum);
       result.setDelimiter(delimiter);

       final ExceptionCallbackListener callbackListener = new ExceptionCallbackListener(jobExecutorService);

       // A caller-supplied executor is used as is; otherwise a cached pool is created for this
       // call and shut down in finally.
       final boolean usingLocalExecutor = executor == null;
       final ExecutorService localExecutor = executor != null ? executor : Executors.newCachedThreadPool();

       try
       {
      final List<Future<LocalFileHandler>> futures = new ArrayList<Future<LocalFileHandler>>();

      // The sleep starts at 600 ms and grows by 25% per round, truncated, until capped: 600, 750,
      // 937, 1171, and so on up to 4462, then 5000 with the default interval. The first sleep is
      // 600 ms even when pollInterval is smaller.
      long progressiveInterval = 600;
      do
      {

        try
        {
          Thread.sleep(progressiveInterval);

        }
        catch (final InterruptedException ie)
        {
          // An interrupted sleep is only printed; polling goes on.
          ie.printStackTrace();
        }

        // back off gradually until the configured poll interval is reached
        progressiveInterval = (progressiveInterval * 1.25) >= pollInterval
                                  ? pollInterval
                                  : (long)(progressiveInterval * 1.25);

              // Each round that returns file resources gets its own handler and a new
              // StreamingService to the flow's runtime host, carrying the session's authorization
              // header.
              final Collection<LocalFileResource> localFileResources = getLocalFileResources();
              if(localFileResources != null && localFileResources.size() > 0)
              {
                  final StreamingService streamingService = streamingServiceFactory.create(submitInfo.getRuntimeHostname(), submitInfo.getRuntimePort(), useSSL);
        streamingService.setAuthString(remoteSession.getAuthorizationHeaderString());

                  final LocalFileHandler fileHandler = new LocalFileHandler(submitInfo.getPflowId(), streamingService, localFileResources);
                  fileHandler.addExceptionListener(callbackListener);
                  futures.add(localExecutor.submit(fileHandler));
              }

              // Status is checked after file handling, and the do-while runs at least once, so
              // resources seen in the first round are always handed off.
              checkPFlowStatus();

      } while(running && !stopped);

      // Waits for every handler; Future.get wraps a handler's exception in ExecutionException,
      // which then propagates out of call.
      for(final Future<LocalFileHandler> handler : futures)
      {
         handler.get();
      }

      return result;
       }
       finally
       {
            // Only the pool made by this call is shut down; a caller's executor stays running.
            if(usingLocalExecutor)
                    localExecutor.shutdown();
       }
  }

      private Collection<LocalFileResource> getLocalFileResources() throws PflowExecutorServiceException
      {
          // Each server file resource is copied into a LocalFileResource with its local filename,
          // input and append flags, and resource id.
          final Collection<FileResource> fileResources = pflowExecutorService.getFileResources(result.getProcessId());
          final Collection<LocalFileResource> localFileResources = new ArrayList<LocalFileResource>();
          for(final FileResource fileResource : fileResources){
              localFileResources.add(new LocalFileResource(fileResource.getLocalFilename(), fileResource.isInput(), fileResource.isAppend(), fileResource.getResourceId()));
          }
          return localFileResources;
      }

  private void checkPFlowStatus() throws PflowExecutorServiceException
      {
          final String flowState = getPFlowStatus();
          result.setStatus(flowState);
          // Any state other than "running" ends the loop; the status is stored in the result
          // first, so the caller sees the final state.
          running = "running".equals(flowState);
      }

     private String getPFlowStatus() throws PflowExecutorServiceException
      {
          // A null first answer triggers up to four more queries, because the post-increment check
          // passes for counts 0, 1 and 2 and stops at 3. Five nulls in a row raise the exception,
          // whose text names the process number rather than the queried id.
          int numberOfChecks = 0;
          String flowState = pflowExecutorService.getExecutionState(result.getProcessId());
          if(flowState == null)
          {
              do{
                flowState = pflowExecutorService.getExecutionState(result.getProcessId());
              }while ((flowState == null) && (numberOfChecks++ < MAX_STATUS_CHECKS));

              if(flowState == null)
              {
                throw new PflowExecutorServiceException("Unable to retrieve process flow status for id=" + result.getProcessNum());
              }
          }

          return flowState;
      }

      /**
       * Receives exceptions reported by file handlers: each one is printed, and a
       * FileConnectException is also added as a comment on its job.
       */
      private class ExceptionCallbackListener implements ExceptionListener
      {
          private JobExecutorService jobExecutorService;

          ExceptionCallbackListener(final JobExecutorService jobExecutorService)
          {
              this.jobExecutorService = jobExecutorService;
          }

          public void exceptionThrown(final Exception e)
          {
              if(e != null)
              {
                e.printStackTrace();

                if(e instanceof FileConnectException)
                {
                    try
                    {
                        final FileConnectException fce = (FileConnectException)e;
                        jobExecutorService.addComment(fce.getJobId(), fce.getMessage());

                    }catch(final Exception lowerLevelEx)
                    {
                      // A failure to add the comment is only printed, so it does not propagate
                      // back into the reporting handler.
                      lowerLevelEx.printStackTrace();
                    }
                }
              }
          }
      }
}
