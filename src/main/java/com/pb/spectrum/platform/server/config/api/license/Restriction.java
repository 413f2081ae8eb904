/*
 * Base type for a limit on a system entity. It holds an id, display info, start and last-applied
 * dates, a limit, a rollover duration and amount, warning and grace amounts, and an integer type
 * that is fixed at construction. Subclasses either pass their type code to the protected
 * constructor or copy another restriction through the copy constructor, and they override rollover
 * to begin a new period. Equality and hash code use the id alone, so two restrictions with the
 * same id match whatever their limits or dates.
 */
package com.pb.spectrum.platform.server.config.api.license;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateUtils;

/**
 * Abstract class for representing single restriction imposed upon system entities.
 */
public abstract class Restriction implements Serializable {
    
    private String id;

    /**
     * Information about specific restriction for GUI
     * displaying
     */
    private String info;

    private Date startDate;
    private Date lastAppliedDate;
    private long limit;
    private long rolloverDuration;
    private long rolloverAmount;
    private long warningAmount;
    private long graceAmount;
    /**
     * Set only by the constructors; getTypeName maps it to a name and throws
     * IllegalArgumentException for any code other than usage or expiration.
     */
    private int type;

    protected Restriction(int type) {
        this.type = type;
    }

    /**
     * Keeps the source's type and copies each other field through its setter, so the start date
     * passes through the same day truncation; a source with a null start date makes the copy
     * throw.
     */
    protected Restriction(Restriction restriction) {
        this(restriction.getType());
        setId(restriction.getId());
        setInfo(restriction.getInfo());
        setStartDate(restriction.getStartDate());
        setLastAppliedDate(restriction.getLastAppliedDate());
        setLimit(restriction.getLimit());
        setRolloverDuration(restriction.getRolloverDuration());
        setRolloverAmount(restriction.getRolloverAmount());
        setWarningAmount(restriction.getWarningAmount());
        setGraceAmount(restriction.getGraceAmount());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return RestrictionTypes.getTypeName(type);
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        // Truncating to Calendar.DATE clears the hour, minute, second and millisecond fields, so
        // 14:35 on a day becomes midnight of that day; DateUtils.truncate throws
        // IllegalArgumentException for a null date, so a start date can never be cleared through
        // this setter.
        this.startDate = DateUtils.truncate(startDate, Calendar.DATE);
    }

    public Date getLastAppliedDate() {
        return lastAppliedDate;
    }

    public void setLastAppliedDate(Date lastAppliedDate) {
        this.lastAppliedDate = lastAppliedDate;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public long getRolloverDuration() {
        return rolloverDuration;
    }

    public void setRolloverDuration(long rolloverDuration) {
        this.rolloverDuration = rolloverDuration;
    }

    public long getRolloverAmount() {
        return rolloverAmount;
    }

    public void setRolloverAmount(long rolloverAmount) {
        this.rolloverAmount = rolloverAmount;
    }

    public long getWarningAmount() {
        return warningAmount;
    }

    public void setWarningAmount(long warningAmount) {
        this.warningAmount = warningAmount;
    }

    public long getGraceAmount() {
        return graceAmount;
    }

    public void setGraceAmount(long graceAmount) {
        this.graceAmount = graceAmount;
    }

    /**
     * Starts the next restriction period; does nothing here
     */
    public void rollover() {
        // implemented in subclasses
    }

    @Override
    public String toString() {
        return "Restriction{" +
                "id='" + id + '\'' +
                ", info='" + info + '\'' +
                ", startDate='" + startDate + '\'' +
                ", lastAppliedDate='" + lastAppliedDate + '\'' +
                ", limit=" + limit +
                ", rolloverDuration=" + rolloverDuration +
                ", rolloverAmount=" + rolloverAmount +
                ", warningAmount=" + warningAmount +
                ", graceAmount=" + graceAmount +
                ", type=" + type +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Restriction that = (Restriction) o;

        // Only the id takes part, and two null ids count as equal; the getClass check above keeps
        // a subclass instance from equalling a base or other subclass instance with the same id.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: hashes the id alone, giving 0 for a null id.
        return id != null ? id.hashCode() : 0;
    }
}
