/*
 * Read-only view of one stored audit record: who, when, which module and server, the level,
 * details text, tags, extra data, and the object and event it concerns.
 */
package com.pb.spectrum.api.audit.query;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public interface LogEntry {
	
	String getUsername();
	
	public Date getTimestamp();
	
	public String getModule();
	
	public String getDetails();
	
	public Set<String> getTags();
	
	public Map<String, String> getAdditional();
	
	public String getLogLevel();
	
	
	public String getServerId();
	
	public String getObjectId();
	
	public String getObjectType();

	public String getEvent();
}
