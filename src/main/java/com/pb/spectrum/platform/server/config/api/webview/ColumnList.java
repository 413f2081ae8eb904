/*
 * Declares lookup of the option list for one column, by index.
 */
package com.pb.spectrum.platform.server.config.api.webview;

public interface ColumnList {

	OptionList getColumn(int index);
}
