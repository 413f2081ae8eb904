package com.pb.spectrum.platform.server.common.remote;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A factory for creating and testing web service connections.
 *
 */
public interface RemoteServiceFactory {
	
	/**
	 * Generate a URL for the specified service on the remote server.
	 * @param remoteServer
	 * @param serviceInterface
	 * @return URL
	 */
	
	URL createUrl(RemoteServer remoteServer, Class serviceInterface) throws MalformedURLException;
	/**
	 * Creates a client for the specified service on the remote server.
	 * @param remoteServer
	 * @param serviceInterface
	 * @param authorizationHeader
	 * @return
	 */
	public Object createService(RemoteServer remoteServer, Class serviceInterface, String authorizationHeader);
	
}
