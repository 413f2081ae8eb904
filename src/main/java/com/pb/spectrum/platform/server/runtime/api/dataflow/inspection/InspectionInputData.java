package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Used for specifying test data for users to try out when they inspect their dataflow.
 */
@XmlType(name="InspectionInputData")
@XmlRootElement()
public class InspectionInputData implements Serializable
{
    /**
     * Identifies the stage the test data is aimed at. The root element name defaults to
     * inspectionInputData.
     */
    private String stageId;
    private List<DataMapEntry> inspectionData;

    /**
     * Get id for this inspection data.
     * @return the string representing the id of the staged aimed at when inspecting
     */
    public String getStageId()
    {
        return stageId;
    }

    /**
     * Set id for this inspection data.
     * @param id the string representing the id of the staged aimed at when inspecting
     */
    public void setStageId(String id)
    {
        this.stageId = id;
    }

    /**
     * Get test data list for scenario
     * @return list of test data
     */
    @XmlElementWrapper(name = "list")
    @XmlElement(name = "data_map")
    public List<DataMapEntry> getInspectionData()
    {
        // Written as a list element that wraps one data_map per row. This wrapper is not a
        // ListEntry, and every item must be a DataMapEntry.
        return inspectionData;
    }

    /**
     * Set test data list for scenario.
     * @param inspectionData list of test data
     */
    public void setInspectionData(List<DataMapEntry> inspectionData)
    {
        this.inspectionData = inspectionData;
    }
}
