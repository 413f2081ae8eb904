package com.pb.spectrum.platform.server.common.remote;

/**
 * The definition for an object that can provide access to RemoteServer objects.
 *
 */
public interface RemoteServerProvider extends LocalServerProvider {
	
	/**
	 * Returns the RemoteServer definition for the given id, or <code>null</code>
	 * if not found
	 * @param id
	 * @return RemoteServer
	 */
	public RemoteServer getRemoteServerById(String id);
	
	/**
	 * Returns the remote server entry for the given server.
	 * @param entry
	 * @return
	 */
	public RemoteServerEntry getRemoteServerEntry(ServerDefinition entry);

}
