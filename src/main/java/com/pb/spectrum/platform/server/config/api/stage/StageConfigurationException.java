/*
 * Checked exception for stage configuration failures; each constructor passes its message, cause
 * or both straight to SpectrumException.
 */
package com.pb.spectrum.platform.server.config.api.stage;

import com.pb.spectrum.platform.server.common.api.SpectrumException;

public class StageConfigurationException extends SpectrumException {
    public StageConfigurationException(String s) {super(s);}
    public StageConfigurationException(Throwable throwable) {super(throwable);}
    public StageConfigurationException(String s, Throwable throwable) {super(s, throwable);}
}
