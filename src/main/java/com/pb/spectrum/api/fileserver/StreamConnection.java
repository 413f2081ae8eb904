package com.pb.spectrum.api.fileserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Extensible input and output stream abstraction.
 * <p/>
 * This is intended to be used for streaming data to/from java.  The
 * specific type of behavior is associated with different implementations of the
 * interface.
 */
public interface StreamConnection
{
	/**
	 * Get the source input stream from a url.
	 * <p/>
	 * <code>close()</code> of the input stream implementation returned by this method will close
	 * the underlying stream and release any associated resources.
	 * <p/>
	 * <code>close()</code> of the output stream implementation returned by this method will raise
	 * an exception.
	 */
	InputStream getInputStream() throws IOException;

	/**
	 * Get the destination output stream from a url.
	 * <p/>
	 * <code>close()</code> of the input stream implementation returned by this method will close
	 * the underlying stream and throw an exception (stream no longer open).
	 * <p/>
	 * <code>close()</code> of the output stream implementation returned by this method will close
	 * the underlying output stream and flush the data (causing any exceptions to be thrown).
	 *
	 * @param append if <code>true</code> then bytes will be written to the end of the file rather
	 * than the beginning
	 */
	OutputStream getOutputStream(boolean append ) throws IOException;

	/**
	 * Retrieve the url that the connection is associated with (if any).
	 * <p/>
	 * The returned url should correspond to a specific resource, i.e. a file or an HTTP URL.
	 *
	 * @return the url for the connection or null if this connection isn't associated with a url.
	 * Note though that this could be a generic URL, e.g. 'https://127.0.0.1' even if the
	 * connection was made to 'https://somehost.example/databases/abc~XYZ:~Data:Demographics:abc.csv'.
	 */
	URL getUrl() throws IOException;
}
