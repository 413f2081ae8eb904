/*
 * Exposes this instance's identifier and cluster settings: the enabled flag, seed list and
 * address.
 */
package com.pb.spectrum.api.platform;

import java.util.List;

public interface PlatformInfo {

    public static final String BEAN_NAME = "Platform.PlatformInfo";

    String getInstanceIdentifier();

    boolean isClusterEnabled();

    List<String> getClusterSeeds();

    String getClusterAddress();
}
