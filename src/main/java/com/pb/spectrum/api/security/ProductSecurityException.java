package com.pb.spectrum.api.security;

/**
 * Exceptions of this type are thrown by the {@link com.pb.spectrum.api.security.ProductSecurityManager} to report
 * details about security-related issues.
 */
public class ProductSecurityException extends Exception {
    /**
     * Checked base type; catching it also catches the failed logins reported as
     * ProductAuthenticationException.
     */
    public ProductSecurityException() {
        super();
    }

    public ProductSecurityException(String message) {
        super(message);
    }

    public ProductSecurityException(Throwable cause) {
        super(cause);
    }

    public ProductSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
