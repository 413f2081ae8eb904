/*
 * Creates streaming clients bound to one host, one port and a choice of HTTP or HTTPS.
 */
package com.pb.spectrum.platform.server.common.streaming;

import com.pb.spectrum.platform.server.common.streaming.impl.StreamingServiceImpl;

public interface StreamingServiceFactory {

    StreamingServiceImpl create(String host, int port, boolean useSSL);
}
