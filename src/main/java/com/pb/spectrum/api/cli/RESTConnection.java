/*
 * Client contract for an authenticated REST session: log in against a base URL, send GET, POST,
 * PUT and DELETE calls by path with string or JSON bodies, then log out. Failures of the calls
 * surface as CliException.
 */
package com.pb.spectrum.api.cli;

import java.io.InputStream;
import java.net.URL;

import javax.ws.rs.core.MediaType;

import org.json.JSONObject;

public interface RESTConnection {
	void login(URL url, String username, String password) throws CliException;

	String get(String path, MediaType mediaType) throws CliException;

	/**
	 * Stream variant of get, for reading the response body as bytes.
	 */
	InputStream get(String path) throws CliException;

	String post(String path, String body, MediaType mediaType, MediaType type) throws CliException;
	
	String post(String path, JSONObject params, MediaType mediaType) throws CliException;

	String put(String path, String body, MediaType mediaType, MediaType type) throws CliException;
	
	String put(String path, JSONObject params) throws CliException;
	
	String delete(String path) throws CliException;

	void logout();
	
	URL getUrl();
	
	String getUsername();
	
	boolean isLoggedIn();
}
