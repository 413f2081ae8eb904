/*
 * Option target that picks one stage by id and can rename the option applied to it. matches
 * compares the id only and ignores the stage name. translateOptionName returns the configured name
 * when it holds non-blank text, and otherwise the name passed in.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import java.util.Objects;

import javax.xml.bind.annotation.XmlType;

/**
 * Targets a specific option within a specific stage.
 */
@XmlType(name="StageTarget")
public class StageTarget extends OptionTarget {

    private String stageId;
    private String optionName;

    public StageTarget() {

    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getStageId() { return this.stageId; }

    public void setStageId(String stageId) { this.stageId = stageId; }

    @Override
    public boolean matches(String stageId, String stageName) {
        return this.stageId.equals(stageId);
    }

    @Override
    public String translateOptionName(String optionName) {
        // Example: with optionName "Cap", "x" becomes "Cap"; with optionName "  ", trim leaves
        // length 0, so "x" is returned unchanged.
        return this.optionName != null && this.optionName.trim().length() > 0 ? this.optionName : optionName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // State inherited from OptionTarget must also match.
        if (!super.equals(o)) return false;
        StageTarget that = (StageTarget) o;
        return Objects.equals(stageId, that.stageId) &&
                Objects.equals(optionName, that.optionName);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, including the superclass hash.
        return Objects.hash(super.hashCode(), stageId, optionName);
    }

    @Override
    public String toString() {
        return "StageTarget{" +
                "stageId='" + stageId + '\'' +
                ", optionName='" + optionName + '\'' +
                '}';
    }
}
