package com.pb.spectrum.platform.server.config.api.expiration;

/**
 * The ExpirationConfigurationProvider retrieves configuration data related to the enforcement
 * of resource expiration days.
 *
 */
public interface ExpirationConfigurationProvider {

	/**
	 * Retrieve the ExpirationConfiguration
	 * @param productName the name of the product for which the configuration should be retrieved.
	 * @param resourceType the type of the resource for which the configuration should be retrieved.
	 * @param resourceName the name of the resource for which the configuration should be retrieved.
	 * @return ExpirationConfiguration an expiration configuration object.
	 * @throws ExpirationConfigurationException if an error occurs upon retrieving the ExpirationConfiguration.
	 */
	public ExpirationConfiguration getExpirationConfiguration(String productName, String resourceType, String resourceName) throws ExpirationConfigurationException;
	
	/**
	 * Checks resource expiration, running as the system.
	 * 
	 * @throws ExpirationConfigurationException if an error occurs during the check.
	 */
	public void checkExpirationAsSystem() throws ExpirationConfigurationException;

}
