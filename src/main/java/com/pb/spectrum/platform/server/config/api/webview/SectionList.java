/*
 * Declares lookup of a section's column list by its label.
 */
package com.pb.spectrum.platform.server.config.api.webview;

public interface SectionList {

	ColumnList getSection(String label);
}
