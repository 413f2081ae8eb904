package com.pb.spectrum.platform.server.config.api.webview;

import java.io.Serializable;

/**
 * An entity properties view of a product.
 */
public class EntityPropertiesView implements Serializable {
}
