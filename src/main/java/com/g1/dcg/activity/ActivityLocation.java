/*
 * Serializable, named activity location paired with its data source.
 */
package com.g1.dcg.activity;

import java.io.Serializable;
import java.net.URL;

public interface ActivityLocation extends Serializable {
	String getName();
	DataSourceLocation getLocation();
	boolean isLocalClientLocation(URL localhost);
}
