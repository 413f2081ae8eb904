package com.pb.spectrum.api.scheduling;

import java.io.Serializable;
import java.util.Date;

/**
 * Gives access to scheduling capabilities, so that callback objects can be notified according to a schedule.
 */
public interface ProductScheduleManager {

    /**
     * Bean name for looking up the implementation. Each schedule is keyed by the id passed to
     * scheduleCallback, and the same id is what deletes it, fetches its callback and reports its
     * next fire time. deleteScheduledCallbacks removes every schedule at once. Callbacks are
     * passed as Serializable, and ScheduleCallback receives Serializable data when its schedule
     * fires.
     */
    public static final String BEAN_NAME = "Platform.ProductScheduleManager";

    /**
     * Adds a schedule for the specified callback object.
     *
     * @param id                the object id
     * @param scheduleCondition the details of the schedule
     * @param callback          the object with a call back method that is associated with this id
     *
     * @throws com.pb.spectrum.api.scheduling.ScheduleException
     */
    public String scheduleCallback(String id, ScheduleCondition scheduleCondition, Serializable callback) throws ScheduleException;

    /**
     * Removes the schedule associated with the specified id.
     *
     * @param id the schedule id associated with the object to be removed from the schedule
     *
     * @throws com.pb.spectrum.api.scheduling.ScheduleException
     */
    public void deleteScheduledCallback(String id) throws ScheduleException;

    /**
     * removes all scheduled callbacks
     *
     * @throws com.pb.spectrum.api.scheduling.ScheduleException
     */
    public void deleteScheduledCallbacks() throws ScheduleException;

    /**
     * Returns the callback associated with the specified id.
     *
     * @param id the object id
     *
     * @return the callback associated with the specified id
     */
    public ScheduleCallback getScheduleCallback(String id);

    /**
     * Returns the time when the callback object will next be called based on the schedule.
     *
     * @param id the id of a schedule
     *
     * @return the next fire time from the schedule
     *
     * @throws com.pb.spectrum.api.scheduling.ScheduleException
     */
    public Date getNextFireTime(String id) throws ScheduleException;
}
