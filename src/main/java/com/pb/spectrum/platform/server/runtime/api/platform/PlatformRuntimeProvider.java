/*
 * Exposes the platform's VersionGroup to runtime callers.
 */
package com.pb.spectrum.platform.server.runtime.api.platform;

import com.pb.spectrum.platform.server.config.api.platform.VersionGroup;

public interface PlatformRuntimeProvider {

    VersionGroup getVersionGroup();
}
