package com.pb.spectrum.api.fileserver;

/**
 * Provides metadata about the file servers in the system.
 */
public interface FileServerMetadataProvider
{
	/**
	 * Bean name used to look up this provider; lookups must use this exact string.
	 */
	String BEAN_NAME="Platform.FileServerMetadataProvider";

	/**
	 * Gets metadata for the supported file servers.
	 *
	 * @param url which can be used to lookup the metadata of a registered file server that can
	 * operate on the input url. This is optional and may be <code>null</code>
	 *
	 * @return file server metadata
	 */
	FileServerMetadata getFileServerMetadata(String url);
}
