package com.pb.spectrum.platform.server.common.remote;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

/**
 *  An object that is managed by the Platform Configuration Manager will need to implement
 * this interface.
 */
public interface RemoteServerListener {

	/**
	 * Called after a RemoteServer has been refreshed.
	 * @param remoteServer
	 * @throws SpectrumException
	 */
	public void remoteServerRefreshed(RemoteServer remoteServer) throws SpectrumException;
	
	/**
	 * Called after a RemoteServer has been added.
	 * @param remoteServer
	 * @throws SpectrumException
	 */
	public void remoteServerAdded(RemoteServer remoteServer) throws SpectrumException;
	
	
	/**
	 * Called after a RemoteServer has been updated.
	 * @param currentServer
	 * @param newServer
	 * @throws SpectrumException
	 */
	public void remoteServerUpdated(RemoteServer currentServer, RemoteServer newServer) throws SpectrumException;
	
	
	/**
	 * Called after a RemoteServer has been removed.
	 * @param remoteServer
	 * @throws SpectrumException
	 */
	public void remoteServerRemoved(RemoteServer remoteServer) throws SpectrumException;
}
