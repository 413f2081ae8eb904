/*
 * Activity interface that adds a list of stage options for XML binding and turns off the
 * configuration requirement when it is constructed.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.g1.dcg.stage.metadata.Option;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

/**
 * Job activity interface carrying a list of {@link com.g1.dcg.stage.metadata.Option}s; it does not require
 * configuration by default.
 */
@XmlType(name = "JobActivityMetadata")
public class JobActivityInterface extends ActivityInterface {

  /**
   * Null until setOptions runs, so getOptions can return null on a new instance.
   */
  private List<Option> options;

  public JobActivityInterface() {
    setRequireConfig(false);
  }

  /**
   * Copies into a new list, so null gives an empty list rather than null.
   */
  public void setOptions(List<Option> options) {
    this.options = new ArrayList<>();
    if (options != null) {
      this.options.addAll(options);
    }
  }

  @XmlElementWrapper
  @XmlElement(name = "option")
  public List<Option> getOptions() {
    return options;
  }

}
