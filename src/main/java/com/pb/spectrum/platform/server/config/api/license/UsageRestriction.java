/*
 * Usage-type restriction that adds a usage counter, which setUsages clamps at zero and increment
 * adds to, and a rollover that starts the next period with a fresh limit.
 */
package com.pb.spectrum.platform.server.config.api.license;

import java.util.Date;

/**
 * Simple restriction on count of licenses in use.
 */
public class UsageRestriction extends Restriction {

    private long usages;

    public UsageRestriction() {
        super(RestrictionTypes.USAGE_TYPE);
    }

    public UsageRestriction(UsageRestriction usageRestriction) {
        super(usageRestriction);
        setUsages(usageRestriction.getUsages());
    }

    public long getUsages() {
        return usages;
    }

    public synchronized void setUsages(long usages) {
        this.usages = usages < 0 ? 0 : usages;
    }

    /**
     * Update uses with amount of licenses current session uses.
     *
     * @param usages current usages for session
     */
    public synchronized void increment(long usages) {
        // Unlike setUsages there is no clamp here, so a negative argument can take the count below
        // zero.
        this.usages += usages;
    }

    @Override
    public synchronized void rollover() {
        Date startDate = getStartDate();
        long startDateValue = startDate.getTime();
        // The rollover duration counts days; for example, a duration of 30 gives 30*24*3600*1000 =
        // 2,592,000,000 ms to add to the start.
        long rolloverDurationValue = getRolloverDuration() * 24 * 3600 * 1000L;
        // Moves the stored start date object itself forward, and then setStartDate truncates it to
        // midnight; a null start date throws NullPointerException on the getTime call above.
        startDate.setTime(startDateValue + rolloverDurationValue);
        setUsages(0);
        setLimit(getRolloverAmount());
        setStartDate(startDate);
        setLastAppliedDate(new Date(System.currentTimeMillis()));
    }
}
