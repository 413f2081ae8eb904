package com.pb.spectrum.platform.server.runtime.api.dataflow;

import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;
import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;

import org.springframework.integration.annotation.Header;

/*
 * Platform server provider used to publish dataflow-related events to member nodes
 */
@IntegrationProvider
public interface DataflowRuntimePublisher
{
    /**
     * When a dataflow is updated in the system, it must be published to all platform server member nodes
     * @param dataflow - the definition of a dataflow which has been updated on the system
     * @param updates - true if the dataflow is already published
     * @exception DataflowRuntimeException - if the update fails for some reason - i.e. stage not found
     */
    @ChannelStrategy(channelType = ChannelType.TOPIC)
    void dataflowPublished(DataflowVersionDefinition dataflow, @Header("updated") boolean updates) throws DataflowRuntimeException;
    
    /**
     * When a dataflow is unpublished in the system, it must be unpublished to all platform server member nodes
     * @param dataflow - the definition of a dataflow which has been unpublished on the system
     * @exception DataflowRuntimeException - if the update fails for some reason - i.e. this version isn't loaded on node...
     */
    @ChannelStrategy(channelType = ChannelType.TOPIC)
    void dataflowUnpublished(DataflowVersionDefinition dataflow) throws DataflowRuntimeException;
    
    /**
     * When a dataflow is deleted from the system, it must be "removed" from all platform server member nodes
     * @param dataflow - the definition of a dataflow which has been deleted on the system
     * @exception DataflowRuntimeException - if the delete fails for some reason - i.e. this version isn't loaded on node...
     */
    @ChannelStrategy(channelType = ChannelType.TOPIC)
    void dataflowDeleted(DataflowVersionDefinition dataflow) throws DataflowRuntimeException;

}
