/*
 * Matches stages by name alone and can rename the option that a dataflow option maps to.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import java.util.Objects;

import javax.xml.bind.annotation.XmlType;

/**
 * Targets an option of every stage with the given name.
 */
@XmlType(name="GroupTarget")
public class GroupTarget extends OptionTarget {

    private String stageName;
    private String optionName;

    public GroupTarget() {

    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getStageName() { return this.stageName; }

    public void setStageName(String stageName) { this.stageName = stageName; }

    @Override
    public boolean matches(String stageId, String stageName) {
        // stageId is ignored. A null stageName on this target matches only stages whose name is
        // also null.
        return Objects.equals(this.stageName, stageName);
    }

    @Override
    public String translateOptionName(String optionName) {
        // A null or blank optionName keeps the caller's name; otherwise it replaces it. Example:
        // with optionName "Timeout", any incoming name becomes "Timeout", but with "  " the
        // incoming name passes through.
        return this.optionName != null && this.optionName.trim().length() > 0 ? this.optionName : optionName;
    }

    @Override
    public boolean equals(Object o) {
        // super.equals first requires the same class, so the cast below cannot fail.
        if (!super.equals(o)) return false;
        GroupTarget that = (GroupTarget) o;
        return Objects.equals(stageName, that.stageName) && Objects.equals(optionName, that.optionName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(stageName, optionName);
    }
}
