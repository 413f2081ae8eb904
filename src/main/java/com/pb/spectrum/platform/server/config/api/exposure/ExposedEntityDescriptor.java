/*
 * Records whether one flow entity, found by entityId and entityType, is exposed; its annotations
 * map it to a read-only persisted node and to an XML type named Version. The type is held as a
 * String and turned into an EntityType only when read.
 */
package com.pb.spectrum.platform.server.config.api.exposure;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;

import javax.xml.bind.annotation.XmlType;

/**
 * Represents whether an entity is exposed.
 */
@NodeEntity(name = "platform_Version", readOnly = true)
@XmlType(name = "Version")
public class ExposedEntityDescriptor {
	
	@Id
	@Property(name = "id")
	private String id;
	
	@Property(name = "entityId")
	private String entityId;
	
	@Property(name = "entityType")
	private String entityType;
	
	/**
	 * Defaults to true, so an entity counts as exposed until set otherwise.
	 */
	@Property(name = "exposed")
	private boolean exposed = true;
	
	public String getEntityId() {
		return this.entityId;
	}
	
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
	
	/**
	 * EntityType.valueOf needs the exact constant name, such as "Dataflow"; any other string
	 * throws IllegalArgumentException and a null type throws NullPointerException.
	 */
	public EntityType getEntityType() {
		return EntityType.valueOf(this.entityType);
	}
	
	public void setEntityType(String type) {
		this.entityType = type;
	}
	
	public boolean isExposed() {
		return this.exposed;
	}
	
	public void setExposed(boolean toValue) {
		this.exposed = toValue;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ExposedEntityDescriptor{");
		sb.append("id='").append(id).append('\'');
		sb.append(", entityId='").append(entityId).append('\'');
		sb.append(", entityType='").append(entityType).append('\'');
		sb.append(", exposed=").append(exposed);
		sb.append('}');
		return sb.toString();
	}
}
