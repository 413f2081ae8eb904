package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.platform.server.common.validation.ValidationException;
import com.pb.spectrum.platform.server.common.validation.ValidationResults;

import java.util.Collection;
import java.util.Map;

/**
 * Dataflow configuration provider interface.
 */
public interface DataflowConfigurationProvider
{
    String DATAFLOW_ACL_TYPE = "Platform.Dataflow";
    String DATAFLOW_EXPOSE_ACL_TYPE = "Platform.DataflowExpose";
    String DATAFLOW_UNLOCK_ACE_TYPE = "Platform.Dataflow Unlock";

    /**
     * Get dataflow configuration for a dataflow.
     */
    DataflowVersionDefinition getDataflow(String dataflowId) throws DataflowConfigurationException;

    /**
     * Get remote server stages referenced by this dataflow.
     */
    Map<String, Collection<RemoteServerStage>> getRemoteServerStages(String dataflowId) throws DataflowConfigurationException;


    /**
     * Reports problems as results instead of throwing, unlike most methods here.
     */
    ValidationResults validateDataflow(DataflowVersionDefinition dataflowVersion);


    /**
     * Export a Dataflow definition.
     * @return the exported dataflow.
     */
    String exportDataflow(DataflowVersionDefinition dataflow) throws DataflowConfigurationException;

    /**
     * Register the provided dataflow template configuration.
     */
    void register(DataflowTemplateConfiguration dataflowVersionDefinition) throws DataflowConfigurationException;

    /**
     * Unregister the provided dataflow template configuration.
     */
    void unregister(DataflowTemplateConfiguration dataflowVersionDefinition) throws DataflowConfigurationException;

    /**
     * Lookup failures surface as DataflowConfigurationException rather than false.
     */
    boolean isDataFlowExposed(String dataflowId) throws DataflowConfigurationException;

    /**
     * ValidationException is declared apart from DataflowConfigurationException, so callers can
     * tell the two failures apart.
     */
    void updateDataflow(DataflowVersionDefinition modifiedDataflow, boolean autoCheckin) throws ValidationException, DataflowConfigurationException;
    /**
     * Takes the raw XML bytes; failures are declared as DataflowConfigurationException.
     */
    DataflowVersionDefinition parseDataflowXML(byte[] xmlBytes) throws DataflowConfigurationException;
}
