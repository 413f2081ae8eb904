/*
 * Pairs a label with a list of VersionInfo entries for grouping. The list is never null, because
 * the field and the setter both fall back to an immutable empty list.
 */
package com.pb.spectrum.platform.server.config.api.platform;

import com.g1.dcg.component.VersionInfo;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * This class provides information for grouping and filtering {@link VersionInfo} objects.
 */
public class VersionGroup implements Serializable {
    private String label;
    /**
     * Starts as the shared immutable empty list, so adding to what getVersionInfo returns throws
     * UnsupportedOperationException until a real list is set.
     */
    private List<VersionInfo> versionInfo = Collections.emptyList();

    public VersionGroup() {
        super();
    }

    public VersionGroup(String aLabel) {
        this.label = aLabel;
    }

    public VersionGroup(String aLabel, List<VersionInfo> aVersionInfo) {
        this.label = aLabel;
        setVersionInfos(aVersionInfo);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String aLabel) {
        this.label = aLabel;
    }

    public List<VersionInfo> getVersionInfo() {
        return versionInfo;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here; null becomes the
     * empty list.
     */
    public void setVersionInfos(List<VersionInfo> someVersionInfo) {
        versionInfo = someVersionInfo == null ? Collections.<VersionInfo>emptyList() : someVersionInfo;
    }

    /**
     * Puts the label on its own line, then each entry's toString followed by two spaces, all
     * inside brackets.
     */
    @Override
    public String toString() {
        StringBuilder table = new StringBuilder();
        table.append("label=" + label + "\n");
        table.append(" versionInfo=[");
        for (VersionInfo eachVersion : versionInfo) {
            table.append(eachVersion.toString() + "  ");
        }
        table.append("]");
        return table.toString();
    }
}
