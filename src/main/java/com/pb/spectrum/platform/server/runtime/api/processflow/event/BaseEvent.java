/*
 * Root of all runtime events; each event records the time it was built and the process id it
 * belongs to.
 */
package com.pb.spectrum.platform.server.runtime.api.processflow.event;

import java.io.Serializable;
import java.util.Date;

/** Base class for all events */
public abstract class BaseEvent implements Serializable {
    private String processId;
    private Date timestamp;

    /**
     * Leaves processId null, and there is no setter to fill it later.
     */
    public BaseEvent() {
        timestamp = new Date();
    }

    public BaseEvent(String processId) {
        this.timestamp = new Date();
        this.processId = processId;
    }

    public Date getTimestamp() {
        return timestamp;
    }
    
    public String getProcessId() {
        return processId;
    }
}
