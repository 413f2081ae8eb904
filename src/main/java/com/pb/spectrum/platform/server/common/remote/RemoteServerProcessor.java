package com.pb.spectrum.platform.server.common.remote;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 *  An object that can be process RemoteServerEntry changes.
 */
public interface RemoteServerProcessor {
	/**
	 * Process an added RemoteServerEntry.
	 * @param entry
	 * @throws SpectrumException
	 */
	public void processAddEntry(RemoteServerEntry entry) throws SpectrumException;
	
	/**
	 * Process an updated RemoteServerEntry.
	 * @param currentEntry
	 * @param newEntry
	 * @throws SpectrumException
	 */
	public void processUpdateEntry(RemoteServerEntry currentEntry, RemoteServerEntry newEntry) throws SpectrumException;
	
	/**
	 * Process a removed RemoteServerEntry.
	 * @param entry
	 * @throws SpectrumException
	 */
	public void processRemoveEntry(RemoteServerEntry entry) throws SpectrumException;
}
