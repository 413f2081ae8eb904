/*
 * Carries the expiration settings kept for one product resource: whether a notification is sent
 * and a warning period, keyed by a ProductResourceIdentifier. The fields carry persistence
 * annotations naming the node and each stored property, and JAXB annotations make the class an XML
 * root element, so one object serves both storage and XML.
 */
package com.pb.spectrum.platform.server.config.api.expiration;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.platform.server.config.api.resource.ProductResourceIdentifier;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The ExpirationConfiguration provides the configurable properties related to resource expiration.
 */

@NodeEntity(name = "ExpirationConfiguration")
@XmlType(name = "ExpirationConfiguration")
@XmlRootElement(name = "ExpirationConfiguration")
public class ExpirationConfiguration implements Serializable {
	/**
	 * Unique ID for this configuration.
	 */
	@Id
	private ProductResourceIdentifier id;
	
    /**
     * Defaults to false, so a new configuration sends no notification until the setter is called.
     */
    @Property(name = "sendNotification")
	private boolean sendNotification = false;
	
    /**
     * Starts at 0; the setter accepts any int, negative values included.
     */
    @Property(name = "warningPeriod")
	private int warningPeriod = 0;


    @Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ExpirationConfiguration [id=").append(id)
				.append(", sendNotification=").append(sendNotification)
				.append(", warningPeriod=").append(warningPeriod).append("]");
		return builder.toString();
	}

	public ProductResourceIdentifier getId() {
		return id;
	}
	public void setId(ProductResourceIdentifier id) {
		this.id = id;
	}
	
	public boolean getSendNotification() {
		return sendNotification;
	}
	public void setSendNotification(boolean sendNotification) {
		this.sendNotification = sendNotification;
	}
	
	public int getWarningPeriod() {
		return warningPeriod;
	}
	public void setWarningPeriod(int warningPeriod) {
		this.warningPeriod = warningPeriod;
	}

	
	
}
