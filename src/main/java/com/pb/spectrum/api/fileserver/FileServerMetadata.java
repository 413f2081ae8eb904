package com.pb.spectrum.api.fileserver;

/** What a file server provider tells about a file server. */
public class FileServerMetadata {
}
