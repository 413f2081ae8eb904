package com.pb.spectrum.platform.server.config.api.webview;

import java.io.Serializable;

/**
 * A database resource view of a product.
 */
public class DatabaseResourceView implements Serializable {
}
