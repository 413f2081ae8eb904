package com.pb.spectrum.api.protocolhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Associates a protocol (scheme) to a bean that supports that protocol.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface StreamProtocolHandler {

    /**
     * Returns the name of the scheme that the bean supports.
     *
     * @return the protocol
     */
    String protocol();

}
