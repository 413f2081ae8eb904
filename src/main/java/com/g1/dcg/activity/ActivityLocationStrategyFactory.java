/*
 * Supplies the path-validation strategy to use for a given premise URL.
 */
package com.g1.dcg.activity;

public interface ActivityLocationStrategyFactory {
	ActivityLocationStrategy getStrategy(String premiseUrl);
}
