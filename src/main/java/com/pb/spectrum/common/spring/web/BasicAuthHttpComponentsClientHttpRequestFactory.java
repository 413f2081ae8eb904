/*
 * Spring request factory for Apache HttpClient that sends a fixed username and password with HTTP
 * Basic auth to a single host and port. For every request it builds a fresh HttpClient context
 * whose auth cache already holds a Basic scheme for that host, so the credentials go out on the
 * first request without waiting for a 401 challenge.
 */
package com.pb.spectrum.common.spring.web;

import java.net.URI;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.AuthCache;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.BasicAuthCache;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.protocol.HttpContext;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

public class BasicAuthHttpComponentsClientHttpRequestFactory extends HttpComponentsClientHttpRequestFactory {

  private HttpHost host;

  private String username; 

  private String password;

  public BasicAuthHttpComponentsClientHttpRequestFactory(String host, int port, String username, String password){
    // The host has no scheme, so it is matched only by name and port.
    this.host = new HttpHost(host, port);
    this.username = username;
    this.password = password;
  }

  @Override
  protected HttpContext createHttpContext(HttpMethod httpMethod, URI uri) {
    UsernamePasswordCredentials creds = new UsernamePasswordCredentials(this.username, this.password);

    AuthCache authCache = new BasicAuthCache();

    BasicScheme basicAuth = new BasicScheme();
    // Pre-filling the cache makes HttpClient send the Basic header preemptively to this host.
    authCache.put(this.host, basicAuth);

    // Credentials apply to any realm of this host but only to the basic scheme; requests to other
    // hosts get none.
    AuthScope authScope = new AuthScope(this.host, AuthScope.ANY_REALM, "basic");
    CredentialsProvider credsProv = new BasicCredentialsProvider();
    credsProv.setCredentials(authScope, creds);

    // A new context per request, so no auth state carries over between calls.
    HttpClientContext httpContext = HttpClientContext.create();
    httpContext.setCredentialsProvider(credsProv);
    httpContext.setAuthCache(authCache);

    return httpContext;
  }
}
