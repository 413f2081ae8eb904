package com.pb.spectrum.platform.server.config.api.logging;

import java.io.Serializable;

/**
 * A logging configuration of the server.
 */
public class LoggingConfiguration implements Serializable {
}
