package com.pb.spectrum.platform.server.common.api;

import java.util.Map;

/**
 * A SpectrumException whose message can be shown in the user's language: it carries the key of the
 * message and the values to fill in.
 */
public class SpectrumLocalizedException extends SpectrumException {

    private String messageKey;

    private Map<String, Object> messageParams;

    public SpectrumLocalizedException(Throwable cause) {
        super(cause);
    }

    public SpectrumLocalizedException(String message, String messageKey, Map<String, Object> messageParams) {
        super(message);
        this.messageKey = messageKey;
        this.messageParams = messageParams;
    }
}
