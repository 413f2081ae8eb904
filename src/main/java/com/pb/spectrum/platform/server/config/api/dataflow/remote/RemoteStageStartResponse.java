package com.pb.spectrum.platform.server.config.api.dataflow.remote;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * RemoteStageStartResponse is the response of a RemoteStageService start call.
 */
@XmlType(name = "RemoteStageStartResponse")
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class RemoteStageStartResponse implements Serializable {

    //request id
    private String requestId;
    
    // path to task request file
    private String requestPath;
    
    //path to task result file
    private String responsePath;
     
    /**
     * Creates a response without a request id.
     */
    public RemoteStageStartResponse()  {
        // Under FIELD access, JAXB fills the fields directly after this constructor runs. Only
        // requestId is preset here, to null.
        this (null);
    }
    
    /**
     * Creates a response with the given request id.
     * 
     * @param requestId request id.
     */
    public RemoteStageStartResponse (String requestId) {
        // The request and response paths stay null until they are set.
        setRequestId (requestId);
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
     * Sets the request id.
     * 
     * @param requestId request id.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Path to the task request file. 
     * @return request file path.
     */
    public String getRequestPath() {
        return requestPath;
    }

    /**
     * Set task request file path. 
     * @param requestPath request file path
     */
    public void setRequestPath(String requestPath) {
        this.requestPath = requestPath;
    }

    /**
     * Path to the task output file. 
     * @return response file path.
     */
    public String getResponsePath() {
        return responsePath;
    }

    /**
     * Sets task response file path.
     * @param responsePath response file path
     */
    public void setResponsePath(String responsePath) {
        this.responsePath = responsePath;
    }
    
    /**
     * Shows all three fields. Unset ones print as "null".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RemoteStageStartResponse [requestId=");
        builder.append(requestId);
        builder.append(", requestPath=");
        builder.append(requestPath);
        builder.append(", responsePath=");
        builder.append(responsePath);
        builder.append("]");
        return builder.toString();
    }
}
