/*
 * Persistent, serializable definition of one activity in a process flow. It holds the activity's
 * identity, implementation type, display label, JSON settings, split and join definitions, and
 * embedded input and output locations. Split and join start as default instances, and their
 * setters reject null. Inputs and outputs are copied into new lists when set and returned as new
 * arrays, so callers never hold the internal lists. templateConfig wraps this instance in a
 * TemplateConfigImpl.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.g1.dcg.activity.TemplateConfig;
import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.Indexes;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Activity definition.
 */
@NodeEntity(name = "ProcessFlowActivity")
@Indexes(
    {
        // Declares a persistence index on the type property.
        @Index(fields = {"type"})
    }
)
public class ProcessFlowActivityDefinition implements Serializable {

  /**
   * Local ID, unique to this definition and this flow
   */
  @Id(autoGenerate = true)
  @Property(name = "id")
  private String id;

  /**
   * Represents the ID for the service activity registered with the component server; metadata versions of
   * the same activity will have the same id.
   */
  @Property(name = "activityId")
  private String activityId;

  /**
   * Name of the activity.
   */
  @Property(name = "activityName")
  private String activityName;

  /**
   * The activity implementation type; refers to the actual activity implementation class.
   */
  @Property(name = "type")
  private String type;

  /**
   * Split handling definition: multi-conditional branch.
   */
  @Property(name = "split")
  private SplitDefinition split = new SplitDefinition();

  /**
   * Defines the join for this activity.
   */
  @Property(name = "join")
  private JoinDefinition join = new JoinDefinition();

  /**
   * The visible name of this activity, i.e., display name.
   */
  @Property(name = "label")
  private String label;

  /**
   * JSON representation of the activity instance's configuration parameters
   */
  @Property(name = "settings")
  private String settings;

  /**
   * Inputs configurations
   */
  @Relationship(type = "activityLocationInput", lifecycle = Relationship.Lifecycle.EMBEDDED)
  private List<ActivityInterfaceLocation> inputs = new ArrayList<>();

  /**
   * Outputs configurations
   */
  @Relationship(type = "activityLocationOutput", lifecycle = Relationship.Lifecycle.EMBEDDED)
  private List<ActivityInterfaceLocation> outputs = new ArrayList<>();

  public String getActivityId() {
    return activityId;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setActivityId(String activityId) {
    this.activityId = activityId;
  }

  public void setActivityName(String name) {
    this.activityName = name;
  }

  public String getActivityName() {
    return activityName;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getSettings() {
    return settings;
  }

  public void setSettings(String settings) {
    this.settings = settings;
  }

  public JoinDefinition getJoin() {
    return join;
  }

  // Throws IllegalArgumentException on null, so the current join, whether the default or one set
  // earlier, stays in place.
  public void setJoin(JoinDefinition join) {
    if (join == null) {
      throw new IllegalArgumentException("Cannot set join to null");
    }
    this.join = join;
  }

  public SplitDefinition getSplit() {
    return split;
  }

  // Uses the same null rule as setJoin: the current split is kept and IllegalArgumentException is
  // thrown.
  public void setSplit(SplitDefinition split) {
    if (split == null) {
      throw new IllegalArgumentException("Cannot set split to null");
    }
    this.split = split;
  }

  // Returns a new array on every call, so editing it leaves this definition unchanged; a null list
  // gives an empty array.
  public ActivityInterfaceLocation[] getInputs() {
    return inputs != null ? inputs.toArray(new ActivityInterfaceLocation[inputs.size()]) : new ActivityInterfaceLocation[0];
  }

  // Copies the array elements into a new list, with null giving an empty list; the location
  // objects themselves are shared, not copied.
  public void setInputs(ActivityInterfaceLocation[] inputs) {
    this.inputs = new ArrayList<>();
    if (inputs != null) {
      Collections.addAll(this.inputs, inputs);
    }
  }

  // Builds a fresh array the same way as getInputs, and gives an empty array when the list is
  // null.
  public ActivityInterfaceLocation[] getOutputs() {
    return outputs != null ? outputs.toArray(new ActivityInterfaceLocation[outputs.size()]) : new ActivityInterfaceLocation[0];
  }

  // Uses the same copy rule as setInputs: a new list each time, shared elements, and empty for
  // null.
  public void setOutputs(ActivityInterfaceLocation[] outputs) {
    this.outputs = new ArrayList<>();
    if (outputs != null) {
      Collections.addAll(this.outputs, outputs);
    }
  }

  // Builds a new TemplateConfigImpl over this definition on each call; nothing is cached.
  public TemplateConfig templateConfig() {
    return new TemplateConfigImpl(this);
  }

  // Compares all ten fields, including the generated id, so two definitions with the same content
  // but different ids are not equal; the input and output lists are compared element by element,
  // in order.
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ProcessFlowActivityDefinition that = (ProcessFlowActivityDefinition) o;
    return Objects.equals(id, that.id) &&
        Objects.equals(activityId, that.activityId) &&
        Objects.equals(activityName, that.activityName) &&
        Objects.equals(type, that.type) &&
        Objects.equals(split, that.split) &&
        Objects.equals(join, that.join) &&
        Objects.equals(label, that.label) &&
        Objects.equals(settings, that.settings) &&
        Objects.equals(inputs, that.inputs) &&
        Objects.equals(outputs, that.outputs);
  }

  // Hashes the same ten fields that equals compares, which keeps the two consistent.
  @Override
  public int hashCode() {
    return Objects.hash(id, activityId, activityName, type, split, join, label, settings, inputs, outputs);
  }
}
