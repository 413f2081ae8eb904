package com.pb.spectrum.api.security;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds web service authentication settings, such as the patterns that are not secured.
 */
public class WebserviceAuthenticationConfiguration {
    private List<String> unsecuredPatterns;

    public void setUnsecuredPatterns(List<String> patterns) {
        // Copies the list, so later changes to the caller's list are not seen; null means no
        // patterns.
        unsecuredPatterns = new ArrayList<>();
        if (patterns != null) {
            unsecuredPatterns.addAll(patterns);
        }
    }

    public List<String> getUnsecuredPatterns() {
        // Never returns null: before any set it returns an immutable empty list.
        return unsecuredPatterns != null ? unsecuredPatterns : Collections.<String>emptyList();
    }
}
