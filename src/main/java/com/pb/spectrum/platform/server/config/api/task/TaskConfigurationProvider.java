package com.pb.spectrum.platform.server.config.api.task;

import com.pb.spectrum.api.scheduling.ScheduleException;

import java.util.Date;

import org.springframework.integration.annotation.Header;

public interface TaskConfigurationProvider {

    /**
     * Disables a task.
     *
     * @param task the id of the task to be disabled
     * @return true if the task was successfully disabled, false otherwise
     * @throws TaskConfigurationException if the task configuration cannot be updated
     * @throws ScheduleException if a scheduling problem occurs
     */
    boolean disableTask(@Header("id") String task) throws TaskConfigurationException, ScheduleException;

    /**
     * Updates the "lastRun" property of a task after it has been executed.
     *
     * @param task       The id of the task that was run.
     * @param lastRunDate the date/time at which the task was executed.
     */
    void taskExecuted(@Header("id") String task, @Header("lastRun") Date lastRunDate);

}
