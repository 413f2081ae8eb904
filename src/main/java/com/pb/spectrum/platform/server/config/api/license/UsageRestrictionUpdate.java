/*
 * Restriction update that also carries a usage count, set at construction and raised by
 * incrementCount, which adds any delta, negative ones included.
 */
package com.pb.spectrum.platform.server.config.api.license;

import java.util.Date;

/**
 * Usage restriction update encapsulates count to increase usage with.
 */
public class UsageRestrictionUpdate extends RestrictionUpdate {
    private long count;

    public UsageRestrictionUpdate(String id, Date lastUsedDate, long count) {
        super(id, lastUsedDate);
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    public void incrementCount(long delta) {
        count += delta;
    }
}
