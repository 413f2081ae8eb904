/*
 * Models one directed edge of a process flow as a persisted node, linking a source activity to a
 * target activity. The edge carries a type string (SIMPLE unless set), an optional label and a
 * condition text. Both activities are stored with an embedded lifecycle, and connect fills in both
 * ends in one call. Equality, hashing and toString all fold in the two linked activities, so they
 * depend on those activities' own equals, hashCode and toString.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;

import java.io.Serializable;
import java.util.Objects;

@NodeEntity(name = "ProcessFlowTransition")
public class ProcessFlowTransitionDefinition implements Serializable {

    /**
     * Transition type values; only SIMPLE is used by this class, as the default for
     * transitionType.
     */
    public static final String SIMPLE = "SIMPLE";
    public static final String OTHERWISE = "OTHERWISE";
    public static final String CONDITION = "CONDITION";

    private static final String DEFAULT_TYPE = SIMPLE;

    /**
     * Storage key, marked for automatic generation by the persistence layer, so a new transition
     * may hold null here until it is saved.
     */
    @Id(autoGenerate = true)
    @Property(name = "id")
    private String id;

    /**
     * Kept apart from id and not part of equals or hashCode, so two transitions that differ only
     * in transitionId compare equal.
     */
    @Property(name = "transitionId")
    private String transitionId;

    /**
     * Starts as SIMPLE, but the setter accepts any string, including null, without checking it
     * against the three constants.
     */
    @Property(name = "transitionType")
    private String transitionType = DEFAULT_TYPE;

    @Property(name = "label")
    private String label;

    @Property(name = "condition")
    private String condition;

    /**
     * Stored as an incoming relationship, while toActivity below uses the default direction, so
     * the two ends are distinguished by both relationship type and direction.
     */
    @Relationship(type = "fromActivity", direction = Relationship.Direction.INCOMING, lifecycle = Relationship.Lifecycle.EMBEDDED)
    private ProcessFlowActivityDefinition fromActivity;

    @Relationship(type = "toActivity", lifecycle = Relationship.Lifecycle.EMBEDDED)
    private ProcessFlowActivityDefinition toActivity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTransitionId() {
        return transitionId;
    }

    public void setTransitionId(String transitionId) {
        this.transitionId = transitionId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTransitionType() {
        return transitionType;
    }

    public void setTransitionType(String transitionType) {
        this.transitionType = transitionType;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public ProcessFlowActivityDefinition getFromActivity() {
        return fromActivity;
    }

    public void setFromActivity(ProcessFlowActivityDefinition fromActivity) {
        this.fromActivity = fromActivity;
    }

    public ProcessFlowActivityDefinition getToActivity() {
        return toActivity;
    }

    public void setToActivity(ProcessFlowActivityDefinition toActivity) {
        this.toActivity = toActivity;
    }

    /**
     * Sets the source first and then the target; neither argument is checked, so null leaves that
     * end unset.
     */
    public void connect(ProcessFlowActivityDefinition from, ProcessFlowActivityDefinition to) {
        setFromActivity(from);
        setToActivity(to);
    }

    /**
     * Compares id, type, label, condition and both activities; transitionId is not compared, and
     * the activities are compared through their own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProcessFlowTransitionDefinition that = (ProcessFlowTransitionDefinition) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(transitionType, that.transitionType) &&
                Objects.equals(label, that.label) &&
                Objects.equals(condition, that.condition) &&
                Objects.equals(fromActivity, that.fromActivity) &&
                Objects.equals(toActivity, that.toActivity);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so transitions that are equal always
        // produce the same hash.
        return Objects.hash(id, transitionType, label, condition, fromActivity, toActivity);
    }

    @Override
    public String toString() {
        return "ProcessFlowTransitionDefinition{" +
                "id='" + id + '\'' +
                ", transitionType='" + transitionType + '\'' +
                ", label='" + label + '\'' +
                ", condition='" + condition + '\'' +
                ", fromActivity=" + fromActivity +
                ", toActivity=" + toActivity +
                '}';
    }

}
