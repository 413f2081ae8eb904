/*
 * Contract for writing audit entries per module at three levels, either as formatted messages with
 * parameters or as structured LogEvent records, optionally with a message.
 */
package com.pb.spectrum.api.audit.log;

public interface AuditLogger {
	public enum Level {
		ERROR, WARN, INFO;
	}
	
	public static final String BEAN_NAME = "Platform.AuditLogger";
	
	void info(String module, String message, Object... params);
	
	void warn(String module, String message, Object... params);
	
	void error(String module, String message, Object... params);
	
	void log(String module, Level level, LogEvent event);
	
	void log(String module, Level level, LogEvent event, String message, Object... params);
}
