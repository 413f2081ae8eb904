/*
 * Opens a local file for reading. When the file cannot be found, it hands back an empty stream
 * instead of throwing.
 */
package com.g1.dcg.executor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class InputStreamFactory {

	private File localFile;
		
	public InputStreamFactory(File localFile) {
		super();
		this.localFile = localFile;
	}

	public InputStream create() throws FileNotFoundException {
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(localFile);
		} catch (FileNotFoundException e) {
			inputStream = createDummyStream();
		} 
		return inputStream;
	}

	/**
	 * read returns -1 at once, so readers reach end of stream immediately.
	 */
	private InputStream createDummyStream() {
		return new InputStream () {
			@Override
			public int read() throws IOException {
				return -1;
			}
		};
	}	

}
