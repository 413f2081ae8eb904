package com.pb.spectrum.platform.server.config.api.product.event;

import com.pb.spectrum.api.event.ProductEventException;
import com.pb.spectrum.platform.server.common.api.event.ProductEvent;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;

/**
 * Handles forwarding of a ProductEvent to the appropriate product.
 */
@IntegrationProvider
public interface ProductEventConfigurationProvider {

    /**
     * Forward ProductEvent asynchronously on to the targetted products.
     *
     * @param productEvent
     */
    @ChannelStrategy(channelType = ChannelType.TOPIC)
    void handleEvent(ProductEvent productEvent);

    /**
     * Forward ProductEvent synchronously to the targetted products.
     *
     * @param productEvent
     * @throws ProductEventException
     */
    @ChannelStrategy(channelType = ChannelType.TOPIC, asynch = false)
    void handleSynchEvent(ProductEvent productEvent) throws ProductEventException;

}
