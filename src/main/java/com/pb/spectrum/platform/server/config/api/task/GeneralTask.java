/*
 * Holds one schedulable task: its name, owner, condition and runnable kinds, schedule and runnable
 * XML, run times and enabled flag, persisted as a GeneralTask node indexed on conditionType and
 * bound to XML. Both XML strings are stored as byte arrays and decoded back into strings on every
 * read. Each enum can also be set and read by ordinal through the int accessors. create and copy
 * build new instances only through the setters, and a follow-up task and schedule can be attached.
 */
package com.pb.spectrum.platform.server.config.api.task;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.Indexes;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.scheduling.ScheduleCondition;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Holds the state for a schedulable task.
 * This object is used to create, update and return information about
 * tasks that may be scheduled.  It contains the name of the task,
 * the username with which the task was submitted, the xml representation
 * of the schedule and runnable schedule, and other descriptor fields
 * that give useful information about the task.
 */

@NodeEntity(name = "GeneralTask")
@Indexes(@Index(fields = "conditionType"))
@XmlType
public class GeneralTask implements Serializable {

    private GeneralTask postTask;
    private ScheduleCondition postSchedule;

    /**
     * Ordinals are read and written by the int accessors, so reordering or inserting constants
     * changes what a stored int means; for example, TASK is 2.
     */
    public enum RunnableType {

        JOB,
        PROCESS,
        TASK,
        EXPIRATION,
        NOTECLEANSER,
        BACKUP,
        ARCHIVE,
        HOTFILE,
        FILE,
        CALLBACK,
        LICENSE,
        ARCHIVE_HISTORY
    }

    /**
     * Ordinals here are SCHEDULE 0 and HOTFILE 1, and they are used the same way as the
     * RunnableType ordinals.
     */
    public enum ConditionType {

        SCHEDULE,
        HOTFILE
    }
    /**
     * Used only by toString; FastDateFormat instances may be shared across threads without
     * locking.
     */
    private final static FastDateFormat formatter = FastDateFormat.getInstance("MM/dd/yyyy HH:mm:ss");
    @Id(autoGenerate = true)
    @Property(name = "id")
    private String id = null;
    @Property(name = "taskName")
    private String taskName;
    @Property(name = "runnableType")
    private RunnableType runnableType;
    @Property(name = "conditionType")
    private ConditionType conditionType;
    @Property(name = "runnableXml")
    private byte[] runnableXml;
    @Property(name = "username")
    private String username;
    @Property(name = "scheduleXml")
    private byte[] scheduleXml;
    @Property(name = "lastRun")
    private Date lastRun;
    private Date nextRun;
    @Property(name = "isEnabled")
    private boolean isEnabled;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return taskName;
    }

    public void setName(String name) {
        this.taskName = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return this.username;
    }

    /**
     * Decodes with the platform default charset, the same charset that setRunnableXml encodes
     * with, so text round-trips only if that default is the same at write and read.
     */
    public String getRunnableXml() {
        return runnableXml != null ? new String(runnableXml) : null;
    }

    public void setRunnableXml(String xml) {
        this.runnableXml = xml != null ? xml.getBytes() : null;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public RunnableType getRunnableType() {
        return runnableType;
    }

    public void setRunnableType(RunnableType runnableType) {
        this.runnableType = runnableType;
    }

    @XmlTransient
    public void setRunnableIntType(int runnableType) {
        // The int is an index into the 12 constants, so only 0 to 11 are valid; 12 throws
        // ArrayIndexOutOfBoundsException.
        this.runnableType = RunnableType.values()[runnableType];
    }

    public int getRunnableIntType() {
        // Throws NullPointerException if no runnable type has been set.
        return this.runnableType.ordinal();
    }

    public ConditionType getConditionType() {
        return conditionType;
    }

    public void setConditionType(ConditionType conditionType) {
        this.conditionType = conditionType;
    }

    @XmlTransient
    public void setConditionIntType(int conditionType) {
        // Only 0 and 1 are valid; any other value throws ArrayIndexOutOfBoundsException.
        this.conditionType = ConditionType.values()[conditionType];
    }

    public int getConditionIntType() {
        // Throws NullPointerException if no condition type has been set.
        return this.conditionType.ordinal();
    }

    public String getScheduleXml() {
        return scheduleXml != null ? new String(scheduleXml) : null;
    }

    public void setScheduleXml(String xml) {
        this.scheduleXml = xml != null ? xml.getBytes() : null;
    }

    public void setLastRun(Date lastRun) {
        this.lastRun = lastRun;
    }

    public Date getLastRun() {
        return lastRun;
    }

    public void setNextRun(Date nextRun) {
        this.nextRun = nextRun;
    }

    public Date getNextRun() {
        return nextRun;
    }

    public GeneralTask getPostTask() {
        return postTask;
    }

    @XmlTransient
    public void setPostTask(GeneralTask postTask) {
        this.postTask = postTask;
    }

    public ScheduleCondition getPostSchedule() {
        return postSchedule;
    }

    @XmlTransient
    public void setPostSchedule(ScheduleCondition postSchedule) {
        this.postSchedule = postSchedule;
    }

    /**
     * Leaves id, both run dates and the follow-up task and schedule unset.
     */
    public static GeneralTask create(final String name,
            final String userName,
            final ConditionType conditionType,
            final RunnableType runnableType,
            final String scheduleXml,
            final String runnableXml,
            final boolean isEnabled) throws TaskConfigurationException {
        GeneralTask task = new GeneralTask();
        task.setName(name);
        task.setUsername(userName);
        task.setScheduleXml(scheduleXml);
        task.setRunnableXml(runnableXml);
        task.setEnabled(isEnabled);
        task.setConditionType(conditionType);
        task.setRunnableType(runnableType);
        return task;
    }

    /**
     * Goes through the getters and setters, so the XML is decoded and re-encoded into fresh byte
     * arrays; id, lastRun, nextRun and the follow-up task and schedule stay unset in the result.
     */
    public static GeneralTask copy(GeneralTask task) {
        GeneralTask clone = new GeneralTask();
        clone.setName(task.getName());
        clone.setUsername(task.getUsername());
        clone.setScheduleXml(task.getScheduleXml());
        clone.setRunnableXml(task.getRunnableXml());
        clone.setEnabled(task.isEnabled());
        clone.setConditionType(task.getConditionType());
        clone.setRunnableType(task.getRunnableType());
        return clone;
    }

    @Override
    public String toString() {
        // A null username prints as "system", and null dates print as "null"; otherwise dates
        // print as MM/dd/yyyy HH:mm:ss.
        return "TaskID="          + id +
               " TaskName=[" + taskName + "]" +
               "  username="      + (username != null ? username : "system") +
               " lastRun="       + (lastRun != null ? formatter.format(lastRun) : null) +
               " nextRun="       + (nextRun != null ? formatter.format(nextRun) : null) +
               " isEnabled="     + isEnabled +
               " ConditionXml="  + getScheduleXml() +
               " RunnableXml="   + getRunnableXml();
    }
}
