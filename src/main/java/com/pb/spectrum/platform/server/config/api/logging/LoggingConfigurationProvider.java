/*
 * Contract to add logging configurations by id, remove them by id and list them, plus a flag for
 * logging the last record read on error.
 */
package com.pb.spectrum.platform.server.config.api.logging;

import java.util.Collection;

public interface LoggingConfigurationProvider {

    public static final String LOGGING_ACL_TYPE = "Platform.Logging";
    
    public void addLoggingConfiguration(String id, String configuration) throws LoggingConfigurationException;
    
    public void removeLoggingConfiguration(String id) throws LoggingConfigurationException;
    
    public Collection<LoggingConfiguration> listLoggingConfigurations();
    
    public boolean getLogLastRecordReadOnError();
    
}
