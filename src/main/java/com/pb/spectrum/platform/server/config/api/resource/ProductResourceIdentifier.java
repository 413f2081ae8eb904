package com.pb.spectrum.platform.server.config.api.resource;

import java.io.Serializable;

/**
 * Identifies a product resource configuration.
 */
public class ProductResourceIdentifier implements Serializable {
}
