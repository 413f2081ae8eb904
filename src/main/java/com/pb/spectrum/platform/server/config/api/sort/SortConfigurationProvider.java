/*
 * Supplies the system SortConfiguration through a single getter.
 */
package com.pb.spectrum.platform.server.config.api.sort;

public interface SortConfigurationProvider {
	
	public SortConfiguration getSystemSortConfiguration();

}
