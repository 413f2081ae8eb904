package com.pb.spectrum.platform.server.config.api.webview;

import java.io.Serializable;

/**
 * A tool of a product shown in the web views.
 */
public class ToolView implements Serializable {
}
