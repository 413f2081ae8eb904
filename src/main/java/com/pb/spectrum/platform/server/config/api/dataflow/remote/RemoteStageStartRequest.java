package com.pb.spectrum.platform.server.config.api.dataflow.remote;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * RemoteStageStartRequest defines the stage definition for a RemoteStageService.
 */
@XmlType(name = "RemoteStageStartRequest")
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class RemoteStageStartRequest implements Serializable {

    //request id, passed by the client to identify the specific request
    private String requestId;
    
    /**
     * With FIELD access, JAXB reads and writes these fields directly and does not call the
     * setters. Each field name is also its element name.
     */
    private String flowId;
    private String stageName;
    private String settings;
    private String stageLabel;
    
    /**
     * No adapter is set, so JAXB writes this map in its default entry, key and value form.
     */
    private Map <String, String> options;
    private String username;
    private String runMode;
    /**
     * The wrapper has no name, so it takes the field name, and each entry becomes an
     * activeReportingTable element.
     */
    @XmlElementWrapper ()
    @XmlElement (name = "activeReportingTable") 
    private List<String> activeReportingTables;

    /**
     * No-argument form for JAXB. The request id stays null until it is set or filled in from XML.
     */
    public RemoteStageStartRequest () { 
        this (null);
    }
    
    /**
     * Instantiates a new request with the given request id. 
     * 
     * @param requestId request id.
     */
    public RemoteStageStartRequest(String requestId) {
        // Goes through the setter, so an override of setRequestId also applies during
        // construction.
        setRequestId(requestId);
    }
    

    /**
     * Sets the requestId.
     * 
     * @param requestId id passed by the client to reference a request
     */
    public void setRequestId (String requestId) { 
        this.requestId = requestId;
    }

    /**
     * Request instance id.
     * 
     * @return request id.
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Get flowID.
     * @return flow id.
     */
    public String getFlowId() {
        return flowId;
    }

    /**
     * Sets flow id.
     * @param flowId flow id
     */
    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    /**
     * Get stage name.
     * @return stage name.
     */
    public String getStageName() {
        return stageName;
    }

    /**
     * Set stage name.
     * @param stageName stage name.
     */
    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Get settings.
     * @return settings.
     */
    public String getSettings() {
        return settings;
    }

    /**
     * Set settings.
     * @param settings settings
     */
    public void setSettings(String settings) {
        this.settings = settings;
    }

    /**
     * Get stage label.
     * @return stage label.
     */
    public String getStageLabel() {
        return stageLabel;
    }

    /**
     * Set stage label.
     * @param stageLabel stage label
     */
    public void setStageLabel(String stageLabel) {
        this.stageLabel = stageLabel;
    }

    /**
     * Flow options.
     * @return options.
     */
    public Map<String, String> getOptions() {
        // Returns the stored map itself, so a caller's changes alter this request.
        return options;
    }

    /**
     * Set options.
     * @param options options.
     */
    public void setOptions(Map<String, String> options) {
        // Stored without copying. Null is kept as null.
        this.options = options;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername (String value) { 
        this.username = value;
    }

    public String getRunMode() {
        return runMode;
    }

    public void setRunMode (String runMode) {
        this.runMode = runMode;
    }

    public List<String> getActiveReportingTables () {
        // Returns the stored list itself, which may be null.
        return activeReportingTables;
    }

    public void setActiveReportingTables (List<String> activeReportingTables) {
        this.activeReportingTables = activeReportingTables;
    }  

    /**
     * Lists every field, with the options map and the table list in their own toString form.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RemoteStageStartRequest [requestId=");
        builder.append(requestId);
        builder.append(", flowId=");
        builder.append(flowId);
        builder.append(", stageName=");
        builder.append(stageName);
        builder.append(", settings=");
        builder.append(settings);
        builder.append(", stageLabel=");
        builder.append(stageLabel);
        builder.append(", username=");
        builder.append(username);
        builder.append(", runMode=");
        builder.append(runMode);
        builder.append(", options=");
        builder.append(options);
        builder.append(", activeReportingTables=");
        builder.append(activeReportingTables);        
        builder.append("]");
        return builder.toString();
    }
}
