/*
 * Declares storage for string settings grouped under a name and an id, where each setting is a
 * key/value entry that can be saved, removed or looked up.
 */
package com.pb.spectrum.api.setting;

import java.util.List;

public interface SettingManager
{
	String BEAN_NAME = "Platform.SettingManager";

	void persist(String name, String id, String key, String value);

	void remove(String name, String id, String key);

	void remove(String name);

	Entry find(String name, String id, String key);

	List<Entry> find(String name, String id);

	public static interface Entry
	{
		String getKey();

		String getValue();
	}
}
