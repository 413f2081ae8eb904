/*
 * Runs a FileConnectCommand for each local file resource in parallel on a cached thread pool, then
 * waits for them in submission order. A null or empty collection does nothing. A failed command
 * does not stop the others: its ExecutionException goes to every registered listener and the
 * waiting goes on. Listeners must be added before handling starts if they are to receive failures.
 */
package com.g1.dcg.executor;

import com.pb.spectrum.platform.server.common.streaming.StreamingService;

import java.beans.ExceptionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class LocalFileHandler implements Callable<LocalFileHandler> {

	private String id;
	private Collection<LocalFileResource> localFileResources;
	private List<ExceptionListener> exceptionListeners;
	private StreamingService streamingService;

	public LocalFileHandler(String id, StreamingService streamingService,
			Collection<LocalFileResource> localFileResources) {
		super();
		this.id = id;
		this.localFileResources = localFileResources;
		this.streamingService = streamingService;
		this.exceptionListeners = new ArrayList<>();
	}	
	
	public void addExceptionListener(ExceptionListener listener) {
		exceptionListeners.add(listener);
	}

	public void handleLocalFiles() throws IOException {		
		try {
			if (localFileResources != null && localFileResources.size() > 0) {
				// A new pool is created on each call and shut down in the finally block, so no new
				// tasks can be added once the loop exits.
				ExecutorService localExecutor = Executors.newCachedThreadPool();	
				try {
					List<Future> futures = new ArrayList<>();
					for (LocalFileResource localFileResource : localFileResources) {
						// A MalformedURLException from a filename propagates out of
						// handleLocalFiles as an IOException.
						FileConnectCommand command = new FileConnectCommand(id, localFileResource.getFilename(), 
								localFileResource.getResourceId(), localFileResource.isInput(), localFileResource.isAppend(), streamingService);
						Future future = localExecutor.submit(command);
						futures.add(future);
					}

					for (Future future : futures) {
						try {
							future.get(); 
						} catch (ExecutionException e) {
							handleException(e);
						}
					}
				} finally {
					localExecutor.shutdown();
				}
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} 
	}
	
	private void handleException(Exception cause) {
		for (ExceptionListener listener : exceptionListeners) {
			listener.exceptionThrown(cause);
		}
	}

	@Override
	public LocalFileHandler call() throws Exception {
		handleLocalFiles();
		// Returns null rather than the handler; failures reach listeners, not the result.
		return null;
	}



}
