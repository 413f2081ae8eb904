/*
 * Holds one saved version of a process flow: its name, who last changed it and when, free-form
 * string properties, notification definitions, and the embedded activities and transitions that
 * form the flow graph. As a Version it reports its name as the entity id and ProcessFlow as the
 * entity type. The activity and transition setters copy the given list into a fresh ArrayList and
 * treat null as empty, while the getters hand back the live stored list. Equality first defers to
 * the Version superclass and then compares every field declared here.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;
import com.pb.spectrum.platform.server.config.api.dataflow.NotificationDefinition;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.versioning.Version;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@JsonTypeName()
@NodeEntity(name = "ProcessFlowVersion")
public class ProcessFlowVersionDefinition extends Version implements Serializable {

    /**
     * Plain string form of the entity type; getEntityType returns the EntityType.ProcessFlow enum
     * value instead.
     */
    public static final String ENTITY_TYPE = "ProcessFlow";

    @Property(name = "name")
    private String name;

    @Property(name = "lastModifiedBy")
    private String lastModifiedBy;

    @Property(name = "lastModifiedDate")
    private Date lastModifiedDate;

    /**
     * Starts as an empty HashMap; setProperties stores the given map itself, including null,
     * without copying it.
     */
    @Property(name = "properties")
    private Map<String, String> properties = new HashMap<>();

    @Property(name = "notifications")
    private List<NotificationDefinition> notifications = new ArrayList<>();

    @Relationship(type = "activity", lifecycle = Relationship.Lifecycle.EMBEDDED)
    private List<ProcessFlowActivityDefinition> activities = new ArrayList<>();

    @Relationship(type = "transition", lifecycle = Relationship.Lifecycle.EMBEDDED)
    private List<ProcessFlowTransitionDefinition> transitions = new ArrayList<>();

    /**
     * Leaves every collection at its empty mutable default, so a new instance can be filled
     * through the getters right away.
     */
    public ProcessFlowVersionDefinition() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns the stored map itself, so changes made by the caller go straight into this version.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    }

    public List<NotificationDefinition> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<NotificationDefinition> notifications) {
        // A null argument stores Collections.emptyList(), which is immutable, so adding to the
        // list later returned by getNotifications would throw UnsupportedOperationException.
        this.notifications = (notifications == null) ? Collections.emptyList() : notifications;
    }

    public List<ProcessFlowActivityDefinition> getActivities() {
        // Falls back to an empty list only if the field is null; otherwise the live list is
        // returned and caller edits change this version.
        return (activities != null) ? activities : Collections.emptyList();

    }

    public void setActivities(List<ProcessFlowActivityDefinition> activities) {
        // Always replaces the field with a new list, so later changes to the caller's list do not
        // reach this version, and null leaves an empty mutable list.
        this.activities = new ArrayList<>();

        if (activities != null) {
            for (ProcessFlowActivityDefinition activity : activities) {
                this.activities.add(activity);
            }
        }
    }

    public List<ProcessFlowTransitionDefinition> getTransitions() {
        return (transitions != null) ? transitions : Collections.emptyList();
    }

    public void setTransitions(List<ProcessFlowTransitionDefinition> transitions) {
        // Copies in the same way as setActivities, using addAll instead of a loop; a null argument
        // gives an empty list.
        this.transitions = new ArrayList<>();

        if (transitions != null) {
            this.transitions.addAll(transitions);
        }
    }

    @Override
    public String getEntityId() {
        // The version is identified by its flow name, so a version whose name has not been set yet
        // reports a null entity id.
        return getName();
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.ProcessFlow;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Runs after the class check so that the Version fields must also match before any field
        // declared here is compared.
        if (!super.equals(o)) {
            return false;
        }
        ProcessFlowVersionDefinition that = (ProcessFlowVersionDefinition) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(lastModifiedBy, that.lastModifiedBy) &&
                Objects.equals(lastModifiedDate, that.lastModifiedDate) &&
                Objects.equals(properties, that.properties) &&
                Objects.equals(notifications, that.notifications) &&
                Objects.equals(activities, that.activities) &&
                Objects.equals(transitions, that.transitions);
    }

    @Override
    public int hashCode() {
        // Folds in super.hashCode() so that the hash covers the same state as equals, including
        // the superclass part.
        return Objects.hash(super.hashCode(), name, lastModifiedBy, lastModifiedDate, properties, notifications, activities, transitions);
    }

    @Override
    public String toString() {
        return "ProcessFlowVersionDefinition{" +
                "name='" + name + '\'' +
                ", lastModifiedBy='" + lastModifiedBy + '\'' +
                ", lastModifiedDate=" + lastModifiedDate +
                ", properties=" + properties +
                ", notifications=" + notifications +
                ", activities=" + activities +
                ", transitions=" + transitions +
                '}';
    }
}
