/*
 * Describes the shape of an activity for XML binding. It holds flags for dynamic inputs and
 * outputs, for split and join capability and for whether configuration is required. It also holds
 * lists of input and output location metadata. The list setters copy into fresh ArrayLists, so
 * this object neither shares the caller's list nor ends up with a null list. The getters return
 * the live internal lists, so changes made through them reach this object.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Activity interface representing the activity metadata, configuration parameters, and I/O locations.
 * This class is embedded in {@link ActivityMetadata}.
 */
@XmlType(name = "ActivityMetadata")
@XmlSeeAlso( { JobActivityInterface.class })
public class ActivityInterface implements Serializable {
  private boolean dynamicInputs;
  private boolean dynamicOutputs;
  private boolean splitCapable;
  private boolean joinCapable;
  // Defaults to true; JobActivityInterface sets it to false in its constructor.
  private boolean requireConfig = true;
  private List<ActivityLocationMetadata> inputs = new ArrayList<>();
  private List<ActivityLocationMetadata> outputs = new ArrayList<>();

  public boolean isDynamicInputs() {
    return dynamicInputs;
  }

  public void setDynamicInputs(boolean dynamicInputs) {
    this.dynamicInputs = dynamicInputs;
  }

  public boolean isDynamicOutputs() {
    return dynamicOutputs;
  }

  public void setDynamicOutputs(boolean dynamicOutputs) {
    this.dynamicOutputs = dynamicOutputs;
  }

  public boolean isJoinCapable() {
    return joinCapable;
  }

  public void setJoinCapable(boolean joinCapable) {
    this.joinCapable = joinCapable;
  }

  public boolean isSplitCapable() {
    return splitCapable;
  }

  public void setSplitCapable(boolean splitCapable) {
    this.splitCapable = splitCapable;
  }
  
  public boolean isRequireConfig() {
	return requireConfig;
  }

  public void setRequireConfig(boolean requireConfig) {
	this.requireConfig = requireConfig;
  }

// JAXB writes a wrapper element named after the property, with one input element inside it for
// each entry.
@XmlElementWrapper
  @XmlElement(name = "input")
  public List<ActivityLocationMetadata> getInputs() {
    return inputs;
  }

  // Copies the given list, so later changes to the caller's list do not reach this object; null
  // gives an empty list rather than null.
  public void setInputs(List<ActivityLocationMetadata> inputs) {
    this.inputs = new ArrayList<>();
    if (inputs != null) {
      this.inputs.addAll(inputs);
    }
  }

  @XmlElementWrapper
  @XmlElement(name = "output")
  public List<ActivityLocationMetadata> getOutputs() {
    return outputs;
  }

  // Uses the same copy rule as setInputs: a new list each time, and empty for null.
  public void setOutputs(List<ActivityLocationMetadata> outputs) {
    this.outputs = new ArrayList<>();
    if (outputs != null) {
      this.outputs.addAll(outputs);
    }
  }
}
