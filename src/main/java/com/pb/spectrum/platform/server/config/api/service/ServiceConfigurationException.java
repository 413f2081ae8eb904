/*
 * Checked exception for service configuration failures; each constructor passes its message, cause
 * or both straight to SpectrumException.
 */
package com.pb.spectrum.platform.server.config.api.service;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

public class ServiceConfigurationException extends SpectrumException {
    public ServiceConfigurationException(String s) {super(s);}
    public ServiceConfigurationException(Throwable throwable) {super(throwable);}
    public ServiceConfigurationException(String s, Throwable throwable) {super(s, throwable);}
}
