package com.pb.spectrum.platform.server.config.api.resource;

import java.io.Serializable;

/**
 * The configuration of a product resource (a database resource of a product module).
 */
public class ProductResourceConfiguration implements Serializable {
}
