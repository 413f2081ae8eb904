package com.pb.spectrum.platform.server.common.api.event;

import java.io.Serializable;

/**
 * An event forwarded to the products it targets.
 */
public class ProductEvent implements Serializable {
}
