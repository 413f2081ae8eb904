/*
 * Serializable message that carries a product resource configuration together with the kind of
 * change made to it.
 */
package com.pb.spectrum.platform.server.config.api.resource;

import java.io.Serializable;

public class ProductResourceEvent implements Serializable
{
    private ProductResourceEventType eventType;
    private ProductResourceConfiguration configuration;

    public ProductResourceEvent() {

    }

    /**
     * Goes through the setters, and neither argument is checked, so a null type or configuration
     * is stored as given.
     */
    public ProductResourceEvent(ProductResourceEventType eventType, ProductResourceConfiguration config) {
        setEventType(eventType);
        setConfiguration(config);
    }

    public ProductResourceEventType getEventType()
    {
        return eventType;
    }

    public void setEventType(ProductResourceEventType eventType)
    {
        this.eventType = eventType;
    }

    public ProductResourceConfiguration getConfiguration()
    {
        return configuration;
    }

    public void setConfiguration(ProductResourceConfiguration config)
    {
        configuration = config;
    }

    @Override
    public String toString()
    {
        // Uses the configuration's own toString for its part of the text.
        return "ProductResourceEvent [eventType=" + eventType + ", configuration=" + configuration + "]";
    }
}
