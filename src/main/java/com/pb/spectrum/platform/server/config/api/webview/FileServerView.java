package com.pb.spectrum.platform.server.config.api.webview;

import java.io.Serializable;

/**
 * A file server view of a product.
 */
public class FileServerView implements Serializable {
}
