/*
 * Plain holder for one local file to connect: its name, the streaming resource id, whether it is
 * an input (read and posted) or an output, and whether output appends.
 */
package com.g1.dcg.executor;

public class LocalFileResource {

	private String filename;
	private boolean isInput;
	private boolean isAppend;
	private String resourceId;

	public LocalFileResource() {
		
	}
	
	public LocalFileResource(String filename, boolean input, boolean append,
			String resourceId) {
		super();
		this.filename = filename;
		this.isInput = input;
		this.isAppend = append;
		this.resourceId = resourceId;
	}

	public String getFilename() {
		return filename;
	}

	public boolean isInput() {
		return isInput;
	}

	public boolean isAppend() {
		return isAppend;
	}

	public String getResourceId() {
		return resourceId;
	}
}
