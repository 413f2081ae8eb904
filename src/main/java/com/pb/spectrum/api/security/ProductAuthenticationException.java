package com.pb.spectrum.api.security;

/**
 * Exceptions of this type are thrown by the {@link ProductSecurityManager#login(String, String) ProductSecurityManager} to report
 * details about security-related issues.
 */
public class ProductAuthenticationException extends ProductSecurityException {

    /**
     * Subclass of ProductSecurityException, so a catch for this type must come before one for
     * ProductSecurityException.
     */
    public ProductAuthenticationException() {
        super();
    }

    public ProductAuthenticationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProductAuthenticationException(String msg) {
        super(msg);
    }

    public ProductAuthenticationException(Throwable cause) {
        super(cause);
    }
}
