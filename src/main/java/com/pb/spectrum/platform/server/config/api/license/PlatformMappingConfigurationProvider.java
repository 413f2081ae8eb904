package com.pb.spectrum.platform.server.config.api.license;

/**
 * Supplies the platform mapping that canonicalizes java and platform vendor names
 * into a standard name.
 */
public interface PlatformMappingConfigurationProvider {

    /**
     * Returns the mapping that turns java and vendor names into standard names.
     */
    public PlatformMapping getPlatformMapping();
    
}
