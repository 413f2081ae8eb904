package com.pb.spectrum.cli;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileCopyUtils;

/**
 * Reads version strings from the classpath resources version.txt and display-version.txt beside
 * this class and returns each resource's whole text. On an IOException it logs and falls back to
 * UNKNOWN. The resource is read again on every call, and the text is returned exactly as stored,
 * including any trailing newline.
 */
public class VersionProvider {

	private static final Logger logger = LoggerFactory.getLogger(VersionProvider.class); 
	
	public static final String UNKNOWN_VERSION = "UNKNOWN";
	
	public static String getVersion() {
		try {
			InputStream inputStream = VersionProvider.class.getResourceAsStream("version.txt");

			return FileCopyUtils.copyToString(new InputStreamReader(inputStream));
		} catch (IOException e) {
			logger.error("Unable to determine version", e);
			return UNKNOWN_VERSION;
		}
	}
	
	public static String getDisplayVersion() {
		try {
			InputStream inputStream = VersionProvider.class.getResourceAsStream("display-version.txt");

			return FileCopyUtils.copyToString(new InputStreamReader(inputStream));
		} catch (IOException e) {
			logger.error("Unable to determine display version", e);
			return UNKNOWN_VERSION;
		}
	}
}
