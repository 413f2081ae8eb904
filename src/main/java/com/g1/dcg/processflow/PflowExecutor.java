/*
 * Runs one or more process flows on a remote Spectrum server from a map of parsed options and
 * returns one Result per flow. executePflow logs in and builds Hessian proxies for the process
 * flow and job executor services, which carry the session's authorization header. It then submits
 * a PFlowRunner for each flow name to a thread pool, waits on the futures in the order they were
 * submitted, and records whether any result had the status "failed". The pool is shut down and the
 * session logged out in finally blocks, even when a run throws.
 */
package com.g1.dcg.processflow;

import static com.g1.dcg.processflow.PflowExecutorConstants.DELIMITER_OPT;
import static com.g1.dcg.processflow.PflowExecutorConstants.HOST_OPT;
import static com.g1.dcg.processflow.PflowExecutorConstants.LOCATIONS_OPT;
import static com.g1.dcg.processflow.PflowExecutorConstants.PASSWORD_OPT;
import static com.g1.dcg.processflow.PflowExecutorConstants.PFLOW_OPT;
import static com.g1.dcg.processflow.PflowExecutorConstants.POLL_INTERVAL_OPT;
import static com.g1.dcg.processflow.PflowExecutorConstants.SOCKET_OPT;
import static com.g1.dcg.processflow.PflowExecutorConstants.SOCKET_SSL_OPT;
import static com.g1.dcg.processflow.PflowExecutorConstants.USER_OPT;

import com.pb.spectrum.common.spring.web.RemoteSpectrumHttpSession;
import com.pb.spectrum.platform.server.common.hessian.TokenBasedHessianProxyFactory;
import com.pb.spectrum.platform.server.common.streaming.StreamingServiceFactory;
import com.pb.spectrum.platform.server.common.streaming.impl.StreamingServiceFactoryImpl;
import com.pb.spectrum.platform.server.config.api.processflow.StreamDataSourceLocation;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessflowSettings;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.PflowExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.PflowExecutorServiceException;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/************************************************************************************************
 * This class provides a means of invoking the PflowExecutorService for one or more process flows.
 ************************************************************************************************/
public class PflowExecutor {
	
	/**
	 * Set when any result has the status "failed" and never cleared, so after one failing call it
	 * stays true for later calls on this instance.
	 */
	private boolean atLeastOnePflowFailed = false;
	private StreamingServiceFactory streamingServiceFactory = new StreamingServiceFactoryImpl();

	/**
	 * Expects the option keys from PflowExecutorConstants. The port must be a numeric string,
	 * because Integer.parseInt throws NumberFormatException on null or text. The poll interval
	 * must be an Integer and the delimiter a Character, or unboxing them throws
	 * NullPointerException.
	 */
	@SuppressWarnings("rawtypes")
	public List executePflow(Map possibleArgs) throws MalformedURLException, InterruptedException, ExecutionException, PflowExecutorServiceException, RemoteException {
		String host = (String) possibleArgs.get(HOST_OPT);
		String portStr = (String) possibleArgs.get(SOCKET_OPT);
		int port = Integer.parseInt(portStr);
		// String.valueOf turns a missing value into "null", which parses as false, so SSL is off
		// unless the option is true or the string "true" in any case.
		boolean useSSL = Boolean.valueOf(String.valueOf(possibleArgs.get(SOCKET_SSL_OPT)));
		String username = (String) possibleArgs.get(USER_OPT);
		String password = (String) possibleArgs.get(PASSWORD_OPT);
		
		RemoteSpectrumHttpSession remoteSession = new RemoteSpectrumHttpSession(host, port, useSSL);
		try {
			// Login must come before getAuthorizationHeaderString, since both proxies send that
			// header on their remote calls.
			remoteSession.login(username, password);
			TokenBasedHessianProxyFactory factory = new TokenBasedHessianProxyFactory();
			factory.setAuthString(remoteSession.getAuthorizationHeaderString());
			// The scheme is https when useSSL is true and http otherwise, with the same host and
			// port as the session.
			URL pflowExecutorURL = new URL("http" + (useSSL ? "s" : "") + "://" + host + ":" + port + "/managers/remoting/ProcessFlowExecutorService");
			URL jobExecutorURL = new URL("http" + (useSSL ? "s" : "") + "://" + host + ":" + port + "/managers/remoting/JobExecutorService");
			PflowExecutorService pflowExecutorService = (PflowExecutorService) factory.create(PflowExecutorService.class, pflowExecutorURL.toString());
			JobExecutorService jobExecutorService = (JobExecutorService) factory.create(JobExecutorService.class, jobExecutorURL.toString());

			Object pflow = possibleArgs.get(PFLOW_OPT);
			@SuppressWarnings("unchecked")
			List<String> pflowList = (List<String>) (pflow instanceof List ? pflow : Arrays.asList((String)possibleArgs.get(PFLOW_OPT)));
			
			// Converts seconds to milliseconds: 5 becomes 5000.
			long pollInterval = (Integer) possibleArgs.get(POLL_INTERVAL_OPT) * 1000;
			char delimiter = (Character) possibleArgs.get(DELIMITER_OPT);
			
			// A cached pool starts a new thread whenever no idle one exists, so all flows run at
			// once.
			ExecutorService executor = Executors.newCachedThreadPool();
			try {
				@SuppressWarnings("unchecked")
				Map<String, String> locationMap = (Map<String, String>)possibleArgs.get(LOCATIONS_OPT);
				ProcessflowSettings processflowSettings = new ProcessflowSettings();
				if(locationMap != null) {
					Set<String> names = locationMap.keySet();
					for (String name: names) {
						StreamDataSourceLocation location = new StreamDataSourceLocation();
						location.setLocationId(name);
						location.setUrl(locationMap.get(name));
						processflowSettings.addLocation(name, location);
					}
				}
				List<Future<Result>> runners = new ArrayList<Future<Result>>();
				for (String pflowName: pflowList) {
					// Spawn a thread for each pflow, we want to run the pflows asynchronously
					PFlowRunner runner = new PFlowRunner(pflowName, useSSL, pflowExecutorService, jobExecutorService, processflowSettings, streamingServiceFactory, remoteSession);
					runner.setPollInterval(pollInterval);
					runner.setDelimiter(delimiter);
					runner.setExecutor(executor);
					runners.add(executor.submit(runner));
				}
				List<Result> results = new ArrayList<Result>();
				for (Future<Result> runner: runners) {
					// get blocks until that runner finishes, so results keep the order of
					// pflowList. A runner that throws surfaces as ExecutionException, which ends
					// the loop and skips the remaining results.
					Result result = runner.get();
					results.add(result);
					if ("failed".equals(result.getStatus())) {
						atLeastOnePflowFailed = true;
					}
				}
				return results;
			} finally {
				// shutdown accepts no new tasks but neither waits for nor interrupts running ones.
				executor.shutdown();
			}
		} finally {
			remoteSession.logout();
		}
	}
	
	public boolean isAtLeastOnePflowFailed() {
		return atLeastOnePflowFailed;
	}
}
