package com.pb.spectrum.api.fileserver;

import java.io.IOException;
import java.net.URL;

/**
 * Open stream connections for direct stream access.
 */
public interface StreamConnectionProvider
{
	/**
	 * Open a stream connection to the provided url.
	 *
	 * @param url from which to read or to which to write.
	 */
	StreamConnection getStreamConnection(URL url) throws IOException;

}
