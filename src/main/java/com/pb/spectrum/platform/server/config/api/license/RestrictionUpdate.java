/*
 * Serializable pair of a restriction id and a last-used date; the id is fixed at construction,
 * while the date can be replaced later through its setter.
 */
package com.pb.spectrum.platform.server.config.api.license;

import java.io.Serializable;
import java.util.Date;

/**
 * Update of the last used date of a certain restriction.
 */
public class RestrictionUpdate implements Serializable {
    private String id;
    private Date lastUsedDate;

    public RestrictionUpdate(String id, Date lastUsedDate) {
        this.id = id;
        this.lastUsedDate = lastUsedDate;
    }

    public String getId() {
        return id;
    }

    public Date getLastUsedDate() {
        return lastUsedDate;
    }

    public void setLastUsedDate(Date lastUsedDate) {
        this.lastUsedDate = lastUsedDate;
    }
    
}
