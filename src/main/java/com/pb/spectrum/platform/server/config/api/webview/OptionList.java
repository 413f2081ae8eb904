/*
 * Declares the single operation a column offers: appending an option view.
 */
package com.pb.spectrum.platform.server.config.api.webview;

public interface OptionList {

	void addOption(OptionView optionView);
}
