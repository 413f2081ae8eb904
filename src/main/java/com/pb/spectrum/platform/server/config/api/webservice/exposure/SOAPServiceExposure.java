/*
 * A SOAP exposure has no fields, so any two instances are equal and share one hash code.
 */
package com.pb.spectrum.platform.server.config.api.webservice.exposure;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Exposes a dataflow as a SOAP web service.
 */
@XmlRootElement
public class SOAPServiceExposure extends ServiceExposure {

    /**
     * The empty constructor lets JAXB create the object.
     */
    public SOAPServiceExposure() {
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
