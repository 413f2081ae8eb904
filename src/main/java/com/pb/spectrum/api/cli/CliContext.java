/*
 * Spring component holding the command-line client's session: the injected RESTConnection plus the
 * host, port, user, password and protocol of the current login. login builds an http or https URL
 * from the host string, logs in through the connection, and only then records the details. clear
 * logs out and blanks them.
 */
package com.pb.spectrum.api.cli;

import java.net.MalformedURLException;
import java.net.URL;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CliContext {

	private RESTConnection connection;
	private String hostname;
	private String username;
	private String password;
	private int port;
	private boolean secured;

	@Autowired
	public void setConnection(RESTConnection connection) {
		this.connection = connection;
	}

	public void login(String hostname, String username, String password, boolean secured) throws CliException {
		try {
			String urlStr = (secured ? "https" : "http") + "://" + hostname;
			URL url = new URL(urlStr);
			connection.login(url, username, password);

			// The port is checked after the login call, so a host without ":" logs in first and is
			// then logged out by clear in the catch block.
			String[] hostAndPort = hostname.trim().split(":");
			if(hostAndPort == null || hostAndPort.length < 2) {
				throw new MalformedURLException("Invalid host name");
			}
			this.hostname = hostAndPort[0];
			this.port = Integer.parseInt(hostAndPort[1]);
			this.username = username;
			this.password = password;
			this.secured = secured;
		} catch(MalformedURLException e) {
			// On a malformed URL or a missing port, the session is logged out and the fields are
			// reset before the error is wrapped in CliException.
			clear();
			throw new CliException(e);
		}
	}
	
	public RESTConnection getConnection() {
		return connection;
	}
	
	public void clear() {
		if(connection != null) {
			connection.logout();
		}
		hostname = "";
		username = "";
		password = "";
		secured = false;
	}

	public String getHostname() {
		return hostname;
	}
	
	public String getUsername() {
		return username;
	}
	
	public String getPassword() {
		return password;
	}
	
	public boolean isSecured() {
		return secured;
	}

	public int getPort() {
		return port;
	}
}
