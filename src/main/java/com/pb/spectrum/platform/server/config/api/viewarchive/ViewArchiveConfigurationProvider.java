/*
 * Contract for looking up one view archive by name and server, and for listing every registered
 * archive.
 */
package com.pb.spectrum.platform.server.config.api.viewarchive;

import com.pb.spectrum.platform.server.common.remote.ServerDefinition;

import java.util.List;

import org.springframework.integration.annotation.Header;

public interface ViewArchiveConfigurationProvider {
    /**
     * When this is called through Spring Integration, the name argument is taken from the message
     * header called name.
     */
    ViewArchiveRegistration getViewArchive(@Header("name") String name, ServerDefinition serverDefinition);
    List<ViewArchiveRegistration> getRegisteredViewArchives();
}
