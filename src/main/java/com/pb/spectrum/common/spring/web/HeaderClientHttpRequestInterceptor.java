/*
 * Adds a fixed set of headers to each outgoing request of a Spring REST client, then hands the
 * request on down the chain.
 */
package com.pb.spectrum.common.spring.web;

import java.io.IOException;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class HeaderClientHttpRequestInterceptor implements ClientHttpRequestInterceptor {

  private HttpHeaders headers;

  public HeaderClientHttpRequestInterceptor(HttpHeaders headers) {
    this.headers = headers;
  }

  @Override
  public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
    // putAll replaces any request header of the same name with the configured values instead of
    // appending to it.
    request.getHeaders().putAll(headers);
    return execution.execute(request, body);
  }
}
