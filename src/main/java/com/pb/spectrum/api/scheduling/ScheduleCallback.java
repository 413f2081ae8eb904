package com.pb.spectrum.api.scheduling;

import java.io.Serializable;

/**
 * Callback notified when its schedule fires.
 */
public interface ScheduleCallback {
    /**
     * Called when the schedule fires, with data that can be any Serializable payload.
     */
    public void callback(Serializable data);
}
