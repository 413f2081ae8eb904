/*
 * Connects one local file to a streaming resource. For an input, the file's bytes are posted to
 * the resource; otherwise the resource's content is pulled into the file, which is appended to or
 * overwritten. call just runs connectFile so the work can go on an executor. IOExceptions come
 * back as FileConnectException carrying the id, and the local stream is closed on every path.
 */
package com.g1.dcg.executor;

import com.pb.spectrum.platform.server.common.streaming.StreamingService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.Callable;

public class FileConnectCommand implements Callable<Void> {
	
	private String id;
	private URL fileUrl;
	private String resourceId;
	private boolean isInput;
	private boolean isAppend;
	private StreamingService streamingService;	

	public FileConnectCommand(String id, String filename, String resourceId, boolean input,
			boolean append, StreamingService streamingService) throws MalformedURLException {
		super();
		this.id = id;
		// A relative filename is resolved against the working directory and stored as a file URL,
		// which connectFile turns back into a File.
		this.fileUrl = new File(filename).toURI().toURL();
		this.resourceId = resourceId;
		this.isInput = input;
		this.isAppend = append;
		this.streamingService = streamingService;
	}

	public void connectFile() throws FileConnectException {
		InputStream inputStream = null;
		OutputStream outputStream = null;
		// Create a local File object from the file-scheme URL
		File localFile = new File(URI.create(fileUrl.toString()));
		try {
			if (isInput) {
				// A missing file yields an empty stream rather than an error, so an empty post is
				// made.
				inputStream = new InputStreamFactory(localFile).create();
				streamingService.postStream(resourceId, inputStream, DEFAULT_BUFFER_SIZE);
			} else {
				// If the file cannot be opened, this returns a stream whose writes throw the
				// original open error.
				outputStream = new OutputStreamFactory(localFile, isAppend).create();					
				streamingService.getStream(resourceId, outputStream);
			}
		} catch (IOException e) {
			throw new FileConnectException(id, "Error occurred accessing file " + 
					localFile.getPath() + ": " + e.getMessage(), e);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) { ; }
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) { ; }				
			}
		}
	}

	@Override
	public Void call() throws Exception {
		connectFile();
		return null;
	}

	private static final int DEFAULT_BUFFER_SIZE = 4096;
	

}
