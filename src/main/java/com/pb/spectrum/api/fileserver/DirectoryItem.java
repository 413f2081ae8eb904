package com.pb.spectrum.api.fileserver;

/** A file or directory a file browser lists. */
public class DirectoryItem {
}
