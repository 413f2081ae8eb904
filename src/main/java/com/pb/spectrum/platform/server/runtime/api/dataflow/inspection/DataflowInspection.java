package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import com.pb.spectrum.platform.server.config.api.dataflow.DataflowVersionDefinition;

import java.io.Serializable;
import java.util.List;

/**
 * Published for analysis by a subprocess inside a server node
 */
public class DataflowInspection implements Serializable
{
    /**
     * Both fields are serialized with the object, so their runtime types must be Serializable or
     * writing it fails with NotSerializableException.
     */
    private DataflowVersionDefinition dataflowVersionDefinition;
    /**
     * Stored as passed and not copied, so later changes to the caller's list show up here. Left
     * null by the no-argument constructor.
     */
    private List<InspectionInputData> inspectionInputData;

    /**
     * Create a dataflow inspection.
     */
    public DataflowInspection()
    {
    }

    /**
     * Create a dataflow inspection.
     *
     * @param dataflowVersionDefinition dataflow version definition
     * @param inspectionInputData list of data inputs to use for inspection
     */
    public DataflowInspection(DataflowVersionDefinition dataflowVersionDefinition, List<InspectionInputData> inspectionInputData)
    {
        // Goes through the setters, so a subclass that overrides them also takes effect during
        // construction.
        setDataflowVersionDefinition(dataflowVersionDefinition);
        setInspectionInputData(inspectionInputData);
    }

    /**
     * Get dataflow version definition to inspect.
     * @return dataflow version definition to inspect.
     */
    public DataflowVersionDefinition getDataflowVersionDefinition()
    {
        return dataflowVersionDefinition;
    }

    /**
     * Set dataflow version definition to inspect.
     * @param dataflowVersionDefinition dataflow version definition to inspect.
     */
    public void setDataflowVersionDefinition(DataflowVersionDefinition dataflowVersionDefinition)
    {
        this.dataflowVersionDefinition = dataflowVersionDefinition;
    }

    /**
     * Get data inputs to use for inspection.
     * @return  list of data inputs to use for inspection.
     */
    public List<InspectionInputData> getInspectionInputData()
    {
        return inspectionInputData;
    }

    /**
     * Set data inputs to use for inspection.
     * @param inspectionInputData list of data inputs to use for inspection.
     */
    public void setInspectionInputData(List<InspectionInputData> inspectionInputData)
    {
        this.inspectionInputData = inspectionInputData;
    }
}
