/*
 * Reports whether service logging is enabled and names its access-control type.
 */
package com.pb.spectrum.platform.server.config.api.service;

public interface ServiceLoggingConfigurationProvider {
    final static public String SERVICELOGGING_CONFIG_ACL_TYPE = "Platform.System Service Logging Configuration";

    boolean isEnabled();
}
