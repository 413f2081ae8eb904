package com.pb.spectrum.platform.server.config.api.application;

import java.util.Set;

/**
 * 
 * Service for access to {@link ApplicationDescriptor} information and registration.
 * 
 */
public interface ApplicationConfigurationProvider {

    Set<ApplicationDescriptor> list();

    void register(ApplicationDescriptor descriptor);

    /**
     * Takes only a name, so a descriptor's name is what identifies it here.
     */
    void unregister(String name);

}
