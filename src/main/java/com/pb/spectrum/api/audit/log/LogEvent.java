/*
 * Serializable record of one audited action: the object it concerns (id and type), the event name,
 * a set of tags and a map of extra key-value data. tag and additionalData return the same
 * instance, so calls can be chained. The getters return the live collections, so changes made
 * through them alter the event.
 */
package com.pb.spectrum.api.audit.log;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LogEvent implements Serializable {
	
	/**
	 * Common event names for the event field.
	 */
	public interface EVENT {
		public static final String EMPTY = "";
		public static final String CREATE = "Create";
		public static final String UPDATE = "Update";
		public static final String EXECUTE = "Execute";
		public static final String DELETE = "Delete";
		public static final String READ = "Read";
		public static final String WRITE = "Write";
		public static final String OPEN = "Open";
		public static final String CLOSE = "Close";
	}
	
	private String objectId;
	private String objectType;
	private String event;
	/**
	 * A set, so a tag added twice is kept only once.
	 */
	private Set<String> tags = new HashSet<String>();
	private Map<String, String> additionalData = new HashMap<>();
	
	public LogEvent() {}

	public LogEvent(String objectId, String objectType, String event) {
		this.objectId = objectId;
		this.objectType = objectType;
		this.event = event;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}
	
	/**
	 * A null array is ignored; null elements are added as they are, since HashSet accepts null.
	 */
	public LogEvent tag(String... tags) {
		if(tags != null) {
			for(String tag : tags) {
				this.tags.add(tag);
			}
		}
		return this;
	}
	
	public Set<String> getTags() {
		return tags;
	}
	
	public LogEvent additionalData(String key, String value) {
		// An existing key is overwritten by the new value.
		additionalData.put(key, value);
		return this;
	}
	
	public Map<String, String> getAdditionalData() {
		return additionalData;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LogEvent [objectId=").append(objectId);
		builder.append(", objectType=").append(objectType);
		builder.append(", event=").append(event);
		builder.append(", tags=").append(tags);
		builder.append(", additional=").append(additionalData);
		builder.append("]");
		return builder.toString();
	}
}
