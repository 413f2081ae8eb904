package com.g1.dcg.activity;

import java.io.IOException;

/**
 * Subclasses decide which paths are allowed. Rejection is signalled only by throwing IOException,
 * because the method returns nothing.
 */
public abstract class ActivityLocationStrategy {
	/**
	 * Validates if a path is allowable under the current location strategy.  If
	 * the path is determined to not allowed, this method should throw an 
	 * <CODE>IOException</CODE>.
	 * 
	 * @param path
	 * @throws IOException if an invalid path for the location strategy is 
	 * detected.
	 */
	public abstract void validatePathAccess(String path)
			throws IOException;
}
