/*
 * Declares a client that streams bytes to and from an HTTP server, either by handing the caller a
 * live stream or by copying a caller's stream in full. The nested Response types wrap an
 * HttpURLConnection. InputStreamResponse and OutputStreamResponse take the connection's body
 * stream in their constructors, so the exchange has already started when they are returned.
 */
package com.pb.spectrum.platform.server.common.streaming;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public interface StreamingService {

    InputStreamResponse getStream(String path) throws IOException;

    Response getStream(String path, OutputStream out) throws IOException;

    OutputStreamResponse postStream(String path) throws IOException;

    Response postStream(String path, InputStream in) throws IOException;

    Response postStream(String path, InputStream in, int bufferSize) throws IOException;

    void setAuthString(String authString);

    class Response {

        public Response(HttpURLConnection connection) throws IOException {
        }
    }

    class InputStreamResponse extends Response {
        private InputStream inputStream;

        public InputStreamResponse(HttpURLConnection connection) throws IOException {
            super(connection);
            // Taken once, in the constructor; the getter always returns this same stream, and the
            // caller reads it and closes it.
            inputStream = connection.getInputStream();
        }

        public InputStream getInputStream() {
            return inputStream;
        }
    }

    class OutputStreamResponse extends Response {
        private OutputStream outputStream;

        public OutputStreamResponse(HttpURLConnection connection) throws IOException {
            super(connection);
            outputStream = connection.getOutputStream();
        }

        public OutputStream getOutputStream() {
            return outputStream;
        }
    }
}
