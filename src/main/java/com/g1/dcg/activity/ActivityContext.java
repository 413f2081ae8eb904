package com.g1.dcg.activity;

/**
 * Lookup service for an executing activity, either by interface type or by string key.
 */
public interface ActivityContext {

	/**
	 * @param interfaceClass
	 * @return An interface object registered by this class.
	 */
	Object getInterface(Class interfaceClass);

	/**
	 * @param key
	 * @return An object registered by this id. 
	 */
	Object getValue(String key);

}
