package com.pb.spectrum.platform.server.config.api.service;

import java.io.Serializable;

/**
 * The configuration of a service.
 */
public class ServiceConfiguration implements Serializable {
}
