package com.pb.spectrum.platform.server.config.api.webview;

import java.io.Serializable;

/**
 * A view resource read from a product's CAR archive.
 */
public class CarViewResource implements Serializable {
}
