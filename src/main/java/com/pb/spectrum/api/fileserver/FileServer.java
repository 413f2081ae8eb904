package com.pb.spectrum.api.fileserver;

import java.io.IOException;
import java.net.URL;

/**
 * This class provides access to file servers.
 */
public interface FileServer extends FileBrowser, StreamConnectionProvider, URLPreprocessor
{

    /**
     * Test server connection.
     *
     * @param serverURL URL with a server
     * @throws java.io.IOException -- if there is a problem connecting to the server.
     * This method should also check that the application has the correct authority/rights,
     * to interact with the url (e.g. if the target url is on HDFS, this should test to
     * see if the HDFS is down or the user doesn't have permission.
     */
    void testConnection(URL serverURL) throws IOException;

	/**
	 * Returns true if this file server can be used with a url.
	 *
	 * @param url to the file that will be read from or written to.
	 * @return true if the file server accepts the url, false otherwise.
	 */
	boolean accepts(URL url);

}
