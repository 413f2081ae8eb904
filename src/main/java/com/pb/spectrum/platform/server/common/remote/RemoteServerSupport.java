package com.pb.spectrum.platform.server.common.remote;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handles tracking a connection to a remote server. 
 *
 */
public class RemoteServerSupport {
	private static final Log log = LogFactory.getLog(RemoteServerSupport.class);
	private RemoteServiceFactory serviceFactory;
	private List<RemoteServerProcessor> entryProcessors;
	private Map<String, RemoteServerEntry> remoteServerEntries = Collections.synchronizedMap(new HashMap<String, RemoteServerEntry>());
	
	/**
	 * Set the list of entry processors to perform any additional logic when entries
	 * are added, updated, or removed.
	 * @param entryProcessors
	 */
	public void setEntryProcessors(List<RemoteServerProcessor> entryProcessors) {
		this.entryProcessors = entryProcessors;
	}
	
	/**
	 * Sets the service factory for creating connections to remote web service endpoints.
	 * @param serviceFactory
	 */
	public void setRemoteServiceFactory(RemoteServiceFactory serviceFactory) {
		this.serviceFactory = serviceFactory;
	}
	
	/**
	 * Lookup an existing remote server entry from a remote server definition.
	 * @param remoteServer
	 * @return RemoteServerEntry
	 */
	public RemoteServerEntry getEntry(ServerDefinition remoteServer) {
		return remoteServerEntries.get(remoteServer.getId());
	}
	
	/**
	 * Process a newly added RemoteServer.
	 * @param remoteServer
	 * @return
	 * @throws SpectrumException 
	 */
	public boolean remoteServerAdded(RemoteServer remoteServer) throws SpectrumException {
		// The entry is stored even when the connection test fails, so a later update or remove can
		// find it. Processors only run when the test succeeds.
		RemoteServerEntry entry = new RemoteServerEntry(remoteServer, serviceFactory);
		try {
			boolean success = isConnected(entry);
			if (success) {
				// entryProcessors must be set before any add, update or remove.
				for(RemoteServerProcessor processor : entryProcessors) {
					processor.processAddEntry(entry);
				}
			}
			// Stored only after every processor succeeded. A processor failure leaves nothing in
			// the map.
			remoteServerEntries.put(remoteServer.getId(), entry);
			return success;
		}
		catch (Exception exc) {
			try {
				// Every processor receives the remove, including any that never received the add.
				removeEntry(entry);
			}
			catch (Exception e) {
				log.warn("Error removing entry after failing add", e);
			}
			entry.close();
			throw new SpectrumException(exc);
		}
	}

	/**
	 * Process a RemoteServer whose settings have changed
	 * @param currentServer
	 * @param newServer
	 * @return
	 * @throws SpectrumException 
	 */
	public boolean remoteServerUpdated(RemoteServer currentServer, RemoteServer newServer) throws SpectrumException {
		RemoteServerEntry currentEntry = remoteServerEntries.get(currentServer.getId());
		if (currentEntry == null) {
			// An update needs an existing entry under the current id.
			throw new IllegalArgumentException("No remote server with id [" + currentServer.getId() + "] was found");
		}
		RemoteServerEntry newEntry = new RemoteServerEntry(newServer, serviceFactory);
		// A failed test leaves the current entry tracked and unchanged and returns false.
		boolean success = isConnected(newEntry);
		if (success) {
			try {
				for(RemoteServerProcessor processor : entryProcessors) {
					processor.processUpdateEntry(currentEntry, newEntry);
				}
			}
			catch (SpectrumException | RuntimeException exc) {
				// the new copy is not tracked, so close it here
				newEntry.close();
				throw exc;
			}
			// The old id is removed before the new one is put, since the two ids may differ.
			currentEntry.close();
			remoteServerEntries.remove(currentServer.getId());
			remoteServerEntries.put(newServer.getId(), newEntry);
		}
		else {
			// close the new copy if update was not successful
			newEntry.close();
		}
		return success;
	}

	/**
	 * Process a removed RemoteServer.
	 * @param currentServer
	 * @throws SpectrumException 
	 */
	public void remoteServerRemoved(RemoteServer currentServer) throws SpectrumException {
		// An unknown id yields null, and removeEntry then does nothing.
		RemoteServerEntry currentEntry = remoteServerEntries.remove(currentServer.getId());
		removeEntry(currentEntry);
	}
	
	private void removeEntry(RemoteServerEntry currentEntry) throws SpectrumException {
		if (currentEntry != null) {
			try {
				// Reverse order, so teardown mirrors the order of setup.
				for(int x = entryProcessors.size() - 1; x >= 0; x--) {
					entryProcessors.get(x).processRemoveEntry(currentEntry);
				}
			}
			finally {
				// Closed even when a processor throws, so the session is always logged out.
				currentEntry.close();
			}
		}
	}
	
	/**
	 * Refresh and verify connection to the specified server.
	 * @param remoteServer
	 * @return whether the server connection was sucessfully refreshed
	 * @throws SpectrumException 
	 */
	public boolean remoteServerRefreshed(RemoteServer remoteServer) throws SpectrumException {
		// A refresh builds a fresh entry and session and replaces the old one only if it connects.
		return remoteServerUpdated(remoteServer, remoteServer);
	}

	
	/**
	 * Test the connection to a remote server.
	 * @param remoteServer
	 * @throws RemoteServerException 
	 */
	public void test(RemoteServer remoteServer) throws RemoteServerException {
		RemoteServerEntry entry = new RemoteServerEntry(remoteServer, serviceFactory);
		// Closes the temporary session whether or not the test throws.
		try (RemoteServerEntry closable = entry) {
			entry.test();
		}
	}
	
	private boolean isConnected(RemoteServerEntry remoteServerEntry) {
		boolean success = false;
		try {
			remoteServerEntry.test();
			success = true;
		} catch (RemoteServerException e) {
			// Only the name is logged, and the failure becomes a false return.
			log.warn("Unable to connect to remote server: " + remoteServerEntry.getRemoteServer().getName());
		}
		return success;
	}
}
