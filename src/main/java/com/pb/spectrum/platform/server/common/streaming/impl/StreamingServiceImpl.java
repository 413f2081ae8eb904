/*
 * Streams bytes to and from paths under a fixed esclient base URL, opening one HttpURLConnection
 * per call. connect builds the URL and headers, and createGETConnection or createPOSTConnection
 * then sets the method and opens the connection. The copying variants pump bytes with copyStream,
 * which closes both streams. They then call disconnect, which drains the reply, builds a Response
 * and releases the connection. The variants that return a stream leave reading, writing and
 * closing to the caller.
 */
package com.pb.spectrum.platform.server.common.streaming.impl;

import com.pb.spectrum.platform.server.common.streaming.StreamingService;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class StreamingServiceImpl implements StreamingService {

    private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
    /**
     * 4096 bytes, used both as the copy buffer length and as the POST chunk length when the caller
     * gives none.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    private static final String ESCLIENT_PATH = "/managers/PlatformConfiguration/esclient/v1.0/";

    private static final String GET_METHOD = "GET";
    private static final String POST_METHOD = "POST";

    private String host;
    private int port;
    private boolean useSSL;
    private String contentType = DEFAULT_CONTENT_TYPE;
    /**
     * Read by connect, so only connections opened after it is set carry the new Authorization
     * value.
     */
    private String authString;

    StreamingServiceImpl(String host, int port, boolean useSSL) {
        this.host = host;
        this.port = port;
        this.useSSL = useSSL;
    }

    @Override
    public void setAuthString(String authString) {
        this.authString = authString;
    }

    @Override
    public StreamingService.InputStreamResponse getStream(String path) throws IOException {
        HttpURLConnection connection = createGETConnection(path);
        return new StreamingService.InputStreamResponse(connection);
    }

    @Override
    public StreamingService.Response getStream(String path, OutputStream out) throws IOException {
        HttpURLConnection connection = createGETConnection(path);
        StreamingService.Response response;
        try {
            InputStream in = connection.getInputStream();
            // copyStream closes the caller's output stream when copying ends, whether it succeeded
            // or failed.
            copyStream(in, out, DEFAULT_BUFFER_SIZE);
        } finally {
            // Runs even when the copy fails; an IOException thrown by disconnect then replaces the
            // copy's exception.
            response = disconnect(connection);
        }
        return response;
    }

    @Override
    public StreamingService.Response postStream(String path, InputStream in) throws IOException {
        return postStream(path, in, DEFAULT_BUFFER_SIZE);
    }

    @Override
    public StreamingService.Response postStream(String path, InputStream in, int bufferSize) throws IOException {
        HttpURLConnection connection = createPOSTConnection(path, bufferSize);
        StreamingService.Response response;
        try {
            // When copyStream closes this wrapper, the chunked request body ends, and disconnect
            // can then read the reply.
            copyStream(in, new BufferedOutputStream(connection.getOutputStream()), bufferSize);
        } finally {
            response = disconnect(connection);
        }
        return response;
    }

    @Override
    public StreamingService.OutputStreamResponse postStream(String path) throws IOException {
        // The request body is left open: the caller writes to the returned stream and closes it,
        // and this method neither reads the reply nor disconnects.
        HttpURLConnection connection = createPOSTConnection(path, DEFAULT_BUFFER_SIZE);
        return new StreamingService.OutputStreamResponse(connection);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The auth string is left out of this text.
        builder.append("StreamingService [host=").append(host).append(", port=").append(port).append(", useSSL=").append(useSSL)
                .append(", contentType=").append(contentType).append("]");
        return builder.toString();
    }

    protected HttpURLConnection createGETConnection(String path) throws IOException {
        HttpURLConnection connection = connect(path);
        connection.setRequestMethod(GET_METHOD);
        connection.connect();
        return connection;
    }

    protected HttpURLConnection createPOSTConnection(String path, int bufferSize) throws IOException {
        HttpURLConnection connection = connect(path);
        connection.setRequestMethod(POST_METHOD);
        // Must come before connect, because HttpURLConnection rejects a streaming mode once
        // connected. The body is then sent in chunks of bufferSize bytes instead of being held in
        // memory to compute a length.
        connection.setChunkedStreamingMode(bufferSize);
        connection.connect();
        return connection;
    }

    private StreamingService.Response disconnect(HttpURLConnection connection) throws IOException {
        StreamingService.Response response;
        try {
            InputStream in = connection.getInputStream();
            // Decodes with the platform default charset, and each line of the reply is written to
            // standard output.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                System.out.println(line);
            }
        } catch (IOException e) {
            // a stream the caller already read and closed still yields a response below; an error status does not
            if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw e;
            }
        } finally {
            // Built in finally, so the connection is released even when the IOException is
            // rethrown.
            response = new StreamingService.Response(connection);
            connection.disconnect();
        }
        return response;
    }

    private void copyStream(InputStream in, OutputStream out, int bufferSize) throws IOException {
        try {
            byte[] buffer = new byte[bufferSize];
            int bytes;
            while ((bytes = in.read(buffer)) >= 0) {
                out.write(buffer, 0, bytes);
            }
            out.flush();
        } finally {
            // Both streams are closed whether the copy succeeded or failed, so the caller must not
            // reuse either one.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private HttpURLConnection connect(String path) throws IOException {
        StringBuilder urlString = new StringBuilder();
        urlString.append(useSSL ? "https" : "http").append("://").append(host).append(":").append(port).append(ESCLIENT_PATH).append(path);

        URL url = new URL(urlString.toString());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Content-Type", contentType);
        // Asks the server to close the connection after this single exchange.
        connection.setRequestProperty("Connection", "Close");
        connection.setRequestProperty("Authorization", authString);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        return connection;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
