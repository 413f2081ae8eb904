package com.pb.spectrum.platform.server.config.api.webview;

import java.io.Serializable;

/**
 * A metadata view of a product.
 */
public class MetadataView implements Serializable {
}
