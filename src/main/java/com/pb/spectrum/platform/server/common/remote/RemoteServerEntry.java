package com.pb.spectrum.platform.server.common.remote;

import com.pb.spectrum.common.spring.web.RemoteSpectrumHttpSession;

import java.io.Closeable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * A tuple that manages a remote server within the local application context.
 *
 */
public class RemoteServerEntry implements Closeable {
	private RemoteServiceFactory serviceFactory;
	private RemoteServer remoteServer;
	private RemoteSpectrumHttpSession remoteSession;

	/**
	 * Instantiates a Remote Entry with the given remote server definition.
	 * @param remoteServer
	 * @param serviceFactory
	 */
	public RemoteServerEntry(RemoteServer remoteServer, RemoteServiceFactory serviceFactory) {
		this.remoteServer = remoteServer;
		this.serviceFactory = serviceFactory;
		// One session per entry, reused by every call until close logs it out.
		remoteSession = new RemoteSpectrumHttpSession(remoteServer.getHost(), remoteServer.getPort(), remoteServer.isSecure());
	}
	
	/**
	 * Returns the remote server defined for this entry.
	 * @return RemoteServer
	 */
	public RemoteServer getRemoteServer() {
		return remoteServer;
	}
	
	/**
	 * Creates a client for the given service interface on the remote server.
	 * @param interfaceClass
	 * @return
	 */
	public Object createService(Class interfaceClass) {
		this.login();
		return this.serviceFactory.createService(remoteServer, interfaceClass, remoteSession.getAuthorizationHeaderString());
	}

    /**
     * Get the name of the classloader associated with this server.
     * @return a name
     */
	public String getClassLoaderName() {
		return "RemoteClassLoader." + remoteServer.getId();
	}
	
	/**
	 * Authenticate with the remote server for this entry.
	 */
	public void login() {
		// Logs in only when the session is not already logged in, so repeated calls share one
		// login.
		if (!remoteSession.isLoggedIn()) {
			remoteSession.login(this.remoteServer.getUsername(), this.remoteServer.getPassword());
		}
	}

	/**
	 * Run a connectivity test against the connection.
	 * @throws RemoteServerException
	 */
	public void test() throws RemoteServerException {
        try {
            login();
        	URL url  = serviceFactory.createUrl(remoteServer, RemoteServerVersionProvider.class);
        	URLConnection connection = url.openConnection();
        	// The timeout is configured in seconds. For example, 30 becomes 30000 ms. Zero means
        	// no timeout for URLConnection.
        	connection.setConnectTimeout(remoteServer.getConnectionTimeout() *1000);
            connection.connect();
            if (connection instanceof HttpURLConnection) {
            	((HttpURLConnection) connection).disconnect();
            }
            // Connecting only proves the host is reachable. Fetching the version also exercises
            // the service and the login.
            remoteServer.setVersion(getServerVersion());
        } catch (Exception e) {
            // Every failure, including a runtime one, becomes RemoteServerException.
            throw new RemoteServerException(e);
        }
	}
	
	/**
	 * Get the version of the connected server.
	 * @return
	 */
	public String getServerVersion() {
		this.login();
		RemoteServerVersionProvider versionProvider = (RemoteServerVersionProvider) this.serviceFactory.createService(remoteServer, RemoteServerVersionProvider.class, remoteSession.getAuthorizationHeaderString());
		return versionProvider.getServerVersion();
	}
	
	public String getAuthString() {
		return remoteSession.getAuthorizationHeaderString();
	}
	
	/**
	 * Returns the esauth URL for this RemoteServer, using HTTPS when the server is secure.
	 * @param path
	 * @param query
	 * @return url
	 */
	public String getUrl(String path, String query) {
		StringBuilder url = new StringBuilder(64);
		url.append("esauth://");
		url.append(remoteServer.getHost() );
		if (remoteServer.getPort() > 0) {
			url.append(':');
			url.append(remoteServer.getPort());
		}
		if (remoteServer.isSecure()) {
            url.append("/https/");
		} else {
			url.append("/http/");
		}
		// The authorization string becomes part of the URL path.
		url.append(remoteSession.getAuthorizationHeaderString());
		if (path != null && path.length() > 0) {
			if (path.charAt(0) != '/') {
				url.append('/');
			}
			url.append(path);
		}
		if (query != null && query.length() > 0) {
			url.append('?');
			url.append(query);
		}
		return url.toString();
	}

	@Override
	public void close() {
		if (remoteSession != null)
		{
			remoteSession.logout();
		}
	}
	
	
}
