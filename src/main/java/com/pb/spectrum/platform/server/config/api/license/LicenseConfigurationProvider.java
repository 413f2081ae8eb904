package com.pb.spectrum.platform.server.config.api.license;

/**
 * The LicenseConfigurationProvider class defines methods for obtaining and modifying a license
 * containing modules that are installed within the system.
 */
public interface LicenseConfigurationProvider {

    /**
     * Disable a feature when it is determined that it is no longer in use.
     *
     * @param featureName is the name of the feature to disable
     */
    public void disableFeature(String featureName) throws LicenseConfigurationException;

    /**
     * Get the current license.
     *
     * @return the current license that represents the attributes and restriction definitions that are valid for the licensed instance.
     */
    public License getLicense() throws LicenseConfigurationException;

    /**
     * Update a restriction.
     *
     * @param update is the restriction update that contains the new information necessary to modify the restriction.
     */
    public void updateRestriction(RestrictionUpdate update);

    /**
     * Trigger the licensing configuration to be refreshed
     */
    public void updateConfiguration();

}
