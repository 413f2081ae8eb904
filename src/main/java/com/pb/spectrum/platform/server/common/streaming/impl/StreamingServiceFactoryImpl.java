/*
 * Calls the package-private constructor directly, so each call yields a new client with no auth
 * string set.
 */
package com.pb.spectrum.platform.server.common.streaming.impl;

import com.pb.spectrum.platform.server.common.streaming.StreamingServiceFactory;

public class StreamingServiceFactoryImpl implements StreamingServiceFactory {

    @Override
    public StreamingServiceImpl create(String host, int port, boolean useSSL) {
        return new StreamingServiceImpl(host, port, useSSL);
    }

}
