/*
 * Declares messages that announce a removed connection, a published driver or an unpublished
 * driver; each method is annotated for a TOPIC channel, so every subscriber gets each message.
 */
package com.pb.spectrum.platform.server.runtime.api.datasource.jdbc;

import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;
import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceConnection;
import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceDriver;

import org.springframework.integration.annotation.Header;

/**
 * Broadcasts jdbc data source connection and driver changes over topic channels.
 */
@IntegrationProvider
public interface JdbcDataSourceRuntimePublisher {
	
    @ChannelStrategy(channelType=ChannelType.TOPIC)
    public void removeConnection(DataSourceConnection connection) throws DataSourceRuntimeException;
	
	/**
	 * The driver class name travels in the classname message header, and the name argument has no
	 * annotation, so it forms the message payload.
	 */
	@ChannelStrategy(channelType=ChannelType.TOPIC)
    public void unpublishDriver(@Header("classname") String driverClass, String name) throws DataSourceRuntimeException;

	@ChannelStrategy(channelType=ChannelType.TOPIC)
    public void publishDriver(DataSourceDriver driver);

	
}
