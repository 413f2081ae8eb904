package com.pb.spectrum.platform.server.config.api.system;

import java.io.Serializable;

/**
 * A root directory of the server's local file system.
 */
public class RootDirectory implements Serializable {
}
