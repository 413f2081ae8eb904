package com.pb.spectrum.platform.server.config.api.webview;

// A group contains all the options under a category name.
public interface GroupList {

	/**
	 * CategoryView returns itself for a null label instead of a group.
	 */
	SectionList getGroup(String label);
}
