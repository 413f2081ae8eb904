/*
 * Serializable, JAXB-typed result of a process flow submission, carrying the flow id and a runtime
 * host name and port.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProcessFlowSubmitInfo")
public class ProcessFlowSubmitInfo implements Serializable  {
    
    private String pflowId;

    private String runtimeHostname;
    private int runtimePort;
    
	/**
	 * No-argument form, which JAXB needs for unmarshalling; the fields stay null or 0 until they
	 * are set.
	 */
	public ProcessFlowSubmitInfo() {
	
	}
	
	/**
	 * Sets only the id; the runtime host and port stay unset.
	 */
	public ProcessFlowSubmitInfo(String pflowId) {
		this.pflowId = pflowId;
	}
	
	@XmlElement
	public String getPflowId() {
		return pflowId;
	}

	public void setPflowId(String pFlowId) {
		this.pflowId = pFlowId;
	}
	
    public String getRuntimeHostname() {
        return runtimeHostname;
    }

    public void setRuntimeHostname(String runtimeHostname) {
        this.runtimeHostname = runtimeHostname;
    }

    public int getRuntimePort() {
        return runtimePort;
    }

    public void setRuntimePort(int runtimePort) {
        this.runtimePort = runtimePort;
    }
	
}
