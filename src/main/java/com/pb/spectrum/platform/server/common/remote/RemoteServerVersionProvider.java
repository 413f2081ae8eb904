package com.pb.spectrum.platform.server.common.remote;

/**
 * An end-point for retrieving the version of this server.
 *
 */
public interface RemoteServerVersionProvider {
	
	/**
	 * Return the version string for this server.
	 * @return String
	 */
	public String getServerVersion();
}
