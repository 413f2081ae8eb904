/*
 * Base type for data source locations; cleanup does nothing unless a subclass overrides it.
 */
package com.g1.dcg.activity;

public abstract class DataSourceLocation {

	public void cleanup() {
	}
}
