/*
 * Exposes a location as a URL; building it can fail as malformed.
 */
package com.g1.dcg.activity;

import java.net.MalformedURLException;
import java.net.URL;

public interface URLLocation {
	URL url() throws MalformedURLException;
}
