/*
 * Abstract common base for SOAP and REST exposure settings, with no members of its own. XmlSeeAlso
 * makes JAXB bind both subclasses when only this base is named.
 */
package com.pb.spectrum.platform.server.config.api.webservice.exposure;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlType(name="ServiceExposure")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({
    SOAPServiceExposure.class,
    RESTServiceExposure.class
})
@JsonTypeName
public abstract class ServiceExposure implements Serializable {
}
