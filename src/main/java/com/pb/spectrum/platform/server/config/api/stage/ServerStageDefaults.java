/*
 * Pairs a ServerDefinition with a map of option values for one server and serializes through JAXB,
 * with the server name and id read from that definition. The remote flag, name and id are all
 * derived from serverDefinition, so their setters discard the value.
 */
package com.pb.spectrum.platform.server.config.api.stage;

import com.pb.spectrum.platform.server.common.remote.ServerDefinition;
import com.pb.spectrum.platform.server.config.api.stage.jaxb.OptionValuesMapXmlAdapter;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

public class ServerStageDefaults implements Serializable, Cloneable {
	private ServerDefinition serverDefinition;
	/**
	 * Held as this object's own HashMap: setOptionValues and clone copy entries in, while
	 * getOptionValues hands out the map itself.
	 */
	private Map<String, String> optionValues = new HashMap<String, String>();

	public ServerStageDefaults() {
	}

	public ServerStageDefaults(ServerDefinition server) {
		// Starts with no options; the empty map is copied into a HashMap, so later puts through
		// getOptionValues work.
		this(server, Collections.<String, String>emptyMap());
	}

	public ServerStageDefaults(ServerDefinition server, Map<String, String> optionValues) {
		setServerDefinition(server);
		setOptionValues(optionValues);
	}
	
	@Override
	public ServerStageDefaults clone() {
		// Shares the same ServerDefinition but copies the option map, so editing the clone's
		// options leaves this object's options unchanged.
		ServerStageDefaults clone = new ServerStageDefaults();
		clone.serverDefinition = this.serverDefinition;
		clone.optionValues = new HashMap<String, String>(this.optionValues);
		return clone;
	}

	public boolean isRemote() {
		// Throws NullPointerException when no ServerDefinition has been set, as do getServerName
		// and getServerId.
		return serverDefinition.isRemote();
	}

	public void setRemote(boolean remote) {
		//Do nothing
	}

	@XmlTransient
	public ServerDefinition getServerDefinition() {
		return serverDefinition;
	}

	public void setServerDefinition(ServerDefinition def) {
		this.serverDefinition = def;
	}

	@XmlJavaTypeAdapter( OptionValuesMapXmlAdapter.class )
	public Map<String, String> getOptionValues() {
		return optionValues;
	}

	public void setOptionValues(Map<String, String> optionValues) {
		this.optionValues = new HashMap<String, String>();
		if (optionValues != null) {
			this.optionValues.putAll(optionValues);
		}
	}

	@XmlElement
	public String getServerName() {
		return serverDefinition.getName();
	}

	public void setServerName(String name) {
		//Do nothing
	}

	@XmlElement
	public String getServerId() {
		return serverDefinition.getId();
	}

	public void setServerId(String id) {
		//Do nothing
	}

	@Override
	public String toString() {
		return "serverDefinition=" + serverDefinition;
	}

}
