package com.pb.spectrum.platform.server.config.api.license;

/**
 * Time based restriction for use when licensing software modules and features.
 */
public class ExpirationRestriction extends Restriction {

    /**
     * Restriction uses this type code to tell expiration restrictions apart.
     */
    public ExpirationRestriction() {
        // restriction type code for expiration
        super(2);
    }

    /**
     * Mode's copy constructor uses this to duplicate an expiration restriction.
     */
    public ExpirationRestriction(ExpirationRestriction expirationRestriction) {
        super(expirationRestriction);
    }
}
