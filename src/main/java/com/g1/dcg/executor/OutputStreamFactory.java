/*
 * Opens a local file for writing, appending or truncating as the flag says, and never throws when
 * the open fails.
 */
package com.g1.dcg.executor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class OutputStreamFactory {

	private boolean isAppend;
	private File localFile;

	public OutputStreamFactory(File localFile, boolean isAppend) {
		super();
		this.localFile = localFile;
		this.isAppend = isAppend;
	}

	public OutputStream create() {
		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(localFile, isAppend);
		} catch (FileNotFoundException e) {
			outputStream = createDummyStream(e);
		}
		return outputStream;
	}

	/**
	 * Holds back the FileNotFoundException: the returned stream throws it on the first byte
	 * written, so the failure only shows if something is actually written.
	 */
	private OutputStream createDummyStream(final FileNotFoundException fileNotFoundException) {
		return new OutputStream () {
			@Override
			public void write(int b) throws IOException {
				throw fileNotFoundException;
			}
		};
	}

}
