package com.pb.spectrum.platform.server.config.api.webview;

import java.io.Serializable;

/**
 * A resource connection view of a product.
 */
public class ResourceConnectionView implements Serializable {
}
