/*
 * Holds the one connection property a file server needs: a required string named url, displayed as
 * URL, in a class that cannot be instantiated.
 */
package com.pb.spectrum.platform.server.config.api.connection.fileserver;

import com.pb.spectrum.platform.server.config.api.connection.PropertyMetadata;

public class FileServerProperties
{
    private FileServerProperties() {}

    public static final PropertyMetadata URL = new PropertyMetadata("url", "java.lang.String", "", "{$display:\"URL\", $description:\"File Server URL\", $required:\"true\"}");
}
