/*
 * JAXB root element that holds a list of service exposures, so the list can be marshalled and
 * unmarshalled as one document.
 */
package com.pb.spectrum.platform.server.config.api.webservice.exposure;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="ServiceExposureSettings")
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceExposureSettings {
    /**
     * The list is wrapped in a serviceExposures element. Under XmlElementRefs, each item is
     * written under the element of its concrete class, SOAP or REST, and that element decides
     * which subclass is rebuilt when reading. Any other ServiceExposure subclass has no mapping
     * here.
     */
    @XmlElementWrapper(name="serviceExposures")
    @XmlElementRefs({
        @XmlElementRef(type = SOAPServiceExposure.class),
        @XmlElementRef(type = RESTServiceExposure.class)
    })
    private List<ServiceExposure> serviceExposures = new ArrayList<ServiceExposure>();

    public List<ServiceExposure> getServiceExposures() {
        return serviceExposures;
    }

    public void setServiceExposures(List<ServiceExposure> serviceExposures) {
        this.serviceExposures = serviceExposures;
    }
}
