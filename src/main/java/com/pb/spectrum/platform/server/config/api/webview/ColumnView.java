/*
 * Holds the options placed in one column, in the order addOption receives them.
 */
package com.pb.spectrum.platform.server.config.api.webview;

import java.util.ArrayList;
import java.util.List;

public class ColumnView implements OptionList {

	private List<OptionView> options = new ArrayList<OptionView>();

	@Override
	public void addOption(OptionView optionView) {
		// Duplicates are kept, and so is a null argument.
		options.add(optionView);
	}

	public List<OptionView> getOptions() {
		return options;
	}
}
