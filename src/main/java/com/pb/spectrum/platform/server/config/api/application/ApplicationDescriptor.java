package com.pb.spectrum.platform.server.config.api.application;

import java.io.Serializable;

/**
 * Describes a registered application.
 */
public class ApplicationDescriptor implements Serializable {
}
