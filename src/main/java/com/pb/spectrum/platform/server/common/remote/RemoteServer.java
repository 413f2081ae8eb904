package com.pb.spectrum.platform.server.common.remote;

/**
 * The definition of a remote Spectrum server: where it is and how to log in to it.
 */
public class RemoteServer implements ServerDefinition {

	private String id;
	private String name;
	private String host;
	private int port;
	private boolean secure;
	private String username;
	private String password;
	private String version;
	/**
	 * No constructor or setter assigns it, so it always stays 60 seconds.
	 */
	private int connectionTimeout = 60; // seconds

	/**
	 * Version is not taken here; it stays null until setVersion is called.
	 */
	public RemoteServer(String id, String name, String host, int port, boolean secure, String username, String password) {
		this.id = id;
		this.name = name;
		this.host = host;
		this.port = port;
		this.secure = secure;
		this.username = username;
		this.password = password;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isRemote() {
		// Always true for this class, whatever host is given.
		return true;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public boolean isSecure() {
		return secure;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return the connection timeout in seconds
	 */
	public int getConnectionTimeout() {
		return connectionTimeout;
	}
}
