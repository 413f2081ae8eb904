package com.pb.spectrum.platform.server.common.remote;

/**
 * A component that provide access to the definition for  local server.
 *
 */
public interface LocalServerProvider {
	
	/**
	 * Returns the definition for this server.
	 * @return Server
	 */
	public abstract ServerDefinition getLocalServer();

}
