package com.pb.spectrum.platform.server.config.api.webview;

import com.pb.spectrum.platform.server.common.api.SpectrumLocalizedException;

import java.util.Map;

/**
 * An exception thrown when there is a validation issue with the view definition.
 *
 */
public class WebViewConfigurationException extends SpectrumLocalizedException {

	public WebViewConfigurationException(Throwable t) {
		super(t);
	}

	/**
	 * Passes the plain message, its message key and parameters on to SpectrumLocalizedException
	 * unchanged.
	 */
	public WebViewConfigurationException(String message, String messageKey, Map<String, Object> messageParams) {
		super(message, messageKey, messageParams);
	}
}
