package com.pb.spectrum.platform.server.common.remote;

import java.io.Serializable;

/**
 * The common interface between local and remote servers.
 *
 */
public interface ServerDefinition extends Serializable {
	
	/**
	 * The identification string for this server.
	 * @return String
	 */
	public String getId();
	
	/**
	 * The name of this server.
	 * @return String
	 */
	public String getName();
	
	/**
	 * Whether this server is remote.
	 * @return boolean
	 */
	public boolean isRemote();

}
