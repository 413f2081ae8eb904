/*
 * Narrower ServiceConfigurationException for a service that cannot be found; each constructor
 * passes its message and cause unchanged to the parent.
 */
package com.pb.spectrum.platform.server.config.api.service;

public class ServiceNotFoundConfigurationException extends ServiceConfigurationException {
    public ServiceNotFoundConfigurationException(String msg) {super(msg);}
    public ServiceNotFoundConfigurationException(Throwable t) {super(t);}
    public ServiceNotFoundConfigurationException(String msg, Throwable t) {super(msg, t);}
}
