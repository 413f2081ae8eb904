/*
 * Holds a bearer token for a remote server and counts the callers that share it. login gets a
 * token from the token endpoint using HTTP Basic auth and adds one to the count. logout subtracts
 * one, and only the call that takes the count from one to zero sends the logout request. Other
 * code reads the token through getAuthorizationHeaderString to sign its own requests, so login has
 * to run first.
 */
package com.pb.spectrum.common.spring.web;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.HttpHeaders;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RemoteSpectrumHttpSession {
  
  private static final String TOKEN_PATH = "/security/rest/token/access/0";
  private static final String LOGOUT_PATH = "/security/rest/token/logout";
  
  private String context;
  
  private String token;
  
  private String prefix = "Bearer ";
  
  /**
   * Number of login calls not yet matched by a logout; it never goes below zero.
   */
  private AtomicLong loggedInCount = new AtomicLong();
  
  private String host;
  
  private int port;

  public RemoteSpectrumHttpSession(String host, int port, boolean useSSL) {
    StringBuilder urlString = new StringBuilder();
    urlString.append(useSSL ? "https" : "http")
             .append("://")
             .append(host)
             .append(":")
             .append(port);
    
    this.context = urlString.toString();
    
    this.host = host;
    this.port = port;
  }
  
  public boolean isLoggedIn() {
    return loggedInCount.get() > 0;
  }
  
  public void login(String username, String password) {
    try {
      StringBuilder urlString = new StringBuilder();
      urlString.append(this.context)
               .append(TOKEN_PATH);
      URL url = new URL(urlString.toString());    
          
      // The Basic credentials are sent by the request factory, not by a header interceptor.
      RestTemplate restTemplate = createTemplate(username, password);
      // RestTemplate throws a RestClientException for an error status, so a rejected login ends in
      // the catch below.
      String tokenResponseStr = restTemplate.getForObject(url.toURI(), String.class);
      JSONObject jsonObject = new JSONObject(tokenResponseStr);
      // Each login replaces the stored token, so all sharers use the latest one.
      this.token = jsonObject.getString("access_token");
      this.loggedInCount.incrementAndGet();
    } catch (RestClientException | MalformedURLException | JSONException | URISyntaxException e) {
        // Failures become an unchecked exception, so callers are not forced to catch them.
        throw new RuntimeException("Problem logging into server", e);
    }
  }

  public void logoutQuietly() {
      // Swallows any failure, including a rejected logout request.
      try {
              logout();
      } catch (Exception e) {
      }
  }
  
  public void logout() {
    // getAndUpdate returns the count before the decrement: with two logins, the first logout moves
    // 2 to 1 and sends nothing, and the second moves 1 to 0 and calls the server. When the token
    // is null the count is left unchanged.
    if (this.token!=null && loggedInCount.getAndUpdate(n -> n > 0 ? n - 1 : 0)==1) {
      try {
        StringBuilder urlString = new StringBuilder();
        urlString.append(this.context)
                 .append(LOGOUT_PATH);
        URL url = new URL(urlString.toString());
        
        HttpHeaders headerValues = new HttpHeaders();
        // Logout signs the request with the bearer token instead of the password.
        headerValues.add(HttpHeaders.AUTHORIZATION, this.prefix + this.token);
        RestTemplate restTemplate = createTemplate(headerValues);
        restTemplate.getForObject(url.toURI(), String.class);
      } catch (RestClientException | MalformedURLException | URISyntaxException  e) {
        throw new RuntimeException("Problem logging out of server", e);
      }
    }
  }
  
  public String getAuthorizationHeaderString() {
    return this.prefix + this.token;
  }

  private RestTemplate createTemplate(String username, String password) {
    BasicAuthHttpComponentsClientHttpRequestFactory reqFactory = 
        new BasicAuthHttpComponentsClientHttpRequestFactory(host, port, username, password);
    // Passing null gives a template with no interceptors.
    RestTemplate template = createTemplate(null);
    template.setRequestFactory(reqFactory);
    return template;
  }
  
  private RestTemplate createTemplate(HttpHeaders headers) {
    RestTemplate template = new RestTemplate();
    
    // Headers are added through a HeaderClientHttpRequestInterceptor set on the template.
    if(headers != null)
        template.setInterceptors(
                Arrays.asList(
                        new HeaderClientHttpRequestInterceptor(headers)));
    
    return template;
  }
  
}
