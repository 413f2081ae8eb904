package com.pb.spectrum.platform.server.config.api.fileserver;

import java.io.Serializable;

/**
 * A named connection to a file server.
 */
public class FileServerConnection implements Serializable {
}
