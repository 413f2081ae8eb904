package com.pb.spectrum.platform.server.common.network;

import com.pb.spectrum.platform.server.common.InetUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.FactoryBean;

/**
 * A factory that returns the configured address, or resolves one for this system if none is configured.
 */
public class AddressResolver implements FactoryBean<String> {
	private static final Log log = LogFactory.getLog(AddressResolver.class);

	private String address;

	/**
	 * Sets the address that will be returned by the factory. If the value is empty or starts with "${" then
	 * a resolved address will be used instead.
	 * 
	 * @param address
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public String getObject() throws Exception {
		// Check for null, empty, or an unresolved ${...} placeholder
		if (address != null && !address.isEmpty() && !address.startsWith("${")) {
			if (log.isDebugEnabled()) {
				log.debug("Address: " + address);
			}
			return address;
		}

		// This local shadows the field, so the configured value stays as it was.
		String address = InetUtil.resolveAddress("");
		if (log.isDebugEnabled()) {
			log.debug("Address (resolved): " + address);
		}
		return address;
	}

	@Override
	public Class<?> getObjectType() {
		return String.class;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

}
