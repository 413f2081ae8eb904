/*
 * Holds one version of a dataflow as a persisted graph node: its stages, dataflow-level inputs and
 * outputs, reports, notifications, options, service exposures and descriptive metadata, mapped for
 * the persistence layer, JAXB XML and Jackson. Channels are not stored as a field; getChannels
 * rebuilds them each call by walking the ports of every stage and of the dataflow's own inputs and
 * outputs. The input, output, report and notification setters turn null into an empty collection,
 * so addInput, addOutput and iteration need no null checks. equals, hashCode and toString all read
 * the raw fields, not the getters.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;
import com.pb.spectrum.platform.server.config.api.dataflow.jaxb.DataflowTypeXmlAdapter;
import com.pb.spectrum.platform.server.config.api.dataflow.jaxb.PropertiesMapXmlAdapter;
import com.pb.spectrum.platform.server.config.api.flow.EntityType;
import com.pb.spectrum.platform.server.config.api.report.ReportConfiguration;
import com.pb.spectrum.platform.server.config.api.versioning.Version;
import com.pb.spectrum.platform.server.config.api.webservice.exposure.RESTServiceExposure;
import com.pb.spectrum.platform.server.config.api.webservice.exposure.SOAPServiceExposure;
import com.pb.spectrum.platform.server.config.api.webservice.exposure.ServiceExposure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The entity class representing the version of a dataflow
 */
@JsonTypeName
@NodeEntity(name = "DataflowVersion")
public class DataflowVersionDefinition extends Version implements Serializable {
  public static final String ENTITY_TYPE = "Dataflow";
  /**
   * Returned by getName, and so by getEntityId, whenever name is null.
   */
  private static final String CHILD_DATAFLOW = "ChildDataflow";

  @Property(name = "name")
  private String name;
  /**
   * A new instance is a Subflow until setType changes it.
   */
  @Property(name = "type")
  private DataflowType type = DataflowType.Subflow;
  @Property(name = "lastModifiedBy")
  private String lastModifiedBy;
  @Property(name = "lastModifiedDate")
  private Date lastModifiedDate;
  /**
   * Free-form string pairs, written to XML through PropertiesMapXmlAdapter.
   */
  @Property(name = "properties")
  private Map<String, String> properties = new HashMap<>();
  @Property(name = "options")
  private Set<DataflowOption> options = new HashSet<>();
  /**
   * Inputs and outputs are lists, so they keep order and duplicates; stages and reports below are
   * sets, where equal definitions collapse into one.
   */
  @Relationship(type = "input", lifecycle = Relationship.Lifecycle.EMBEDDED)
  private List<DataflowInputDefinition> inputs = new ArrayList<>();
  @Relationship(type = "output", lifecycle = Relationship.Lifecycle.EMBEDDED)
  private List<DataflowOutputDefinition> outputs = new ArrayList<>();
  @Relationship(type = "stage", lifecycle = Relationship.Lifecycle.EMBEDDED)
  private Set<DataflowStageDefinition> stages = new HashSet<>();
  @Relationship(type = "report",lifecycle = Relationship.Lifecycle.EMBEDDED)
  private Set<DataflowReportDefinition> reports = new HashSet<>();
  @Property(name = "notifications" )
  private List<NotificationDefinition> notifications = new ArrayList<>();
  @Property(name = "serviceExposures")
  private List<ServiceExposure> serviceExposures = new ArrayList<>();
  @Property(name = "reportConfiguration")
  private ReportConfiguration reportConfiguration;
  @Property(name = "icon")
  private String icon;
  @Property(name = "version")
  private String version;
  @Property(name = "vendor")
  private String vendor;
  @Property(name = "productGroup")
  private String productGroup;
  /**
   * Starts as an empty string rather than null.
   */
  @Property(name = "dataflowLabel")
  private String dataflowLabel = "";

  @SuppressWarnings("WeakerAccess")
  public DataflowVersionDefinition() {

  }

  /**
   * Sets only the id inherited from Version; every other field keeps its default.
   */
  public DataflowVersionDefinition(String id) {
    this.setId(id);
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    // Never returns null. The field itself can still be null, so an unnamed instance and one named
    // CHILD_DATAFLOW give the same getName but are not equal.
    return name!=null?name:CHILD_DATAFLOW;
  }

  public String getProductGroup() {
	return productGroup;
  }

  public void setProductGroup(String productGroup) {
	this.productGroup = productGroup;
  }

  @XmlElement(name = "properties")
  @XmlJavaTypeAdapter(value=PropertiesMapXmlAdapter.class)
  public Map<String,String> getProperties() {
    // Returns the live map, so changes made by the caller change this object.
    return this.properties;
  }

  public void setProperties(Map<String,String>properties) {
    this.properties = properties;
  }

  @XmlElementWrapper
  @XmlElement(name = "output")
  public List<DataflowOutputDefinition> getOutputs() {
    return this.outputs;
  }

  public void setOutputs(List<DataflowOutputDefinition> outputs) {
    // A null list becomes an empty one so addOutput and getChannels can run.
    if (outputs != null){
      this.outputs= outputs;
    } else {
      this.outputs = new ArrayList<>();
    }
  }

  /**
   * Appends to the live list; the same output can be added twice.
   */
  public void addOutput(DataflowOutputDefinition output) {
    this.outputs.add(output);
  }

  @SuppressWarnings("WeakerAccess")
  @XmlElementWrapper
  @XmlElement(name = "input")
  public List<DataflowInputDefinition> getInputs() {
    return inputs;
  }

  @SuppressWarnings("unused")
  public DataflowInputDefinition getInput(String id) {
    // Linear scan returning the first input whose id equals the argument, or null if none does.
    // Each stored input must have a non-null id, since equals is called on it.
    return getInputs()
        .stream()
        .filter(dataflowInputDefinition -> dataflowInputDefinition.getDataflowInputId().equals(id))
        .findFirst()
        .orElse(null);
  }


  public void setInputs(List<DataflowInputDefinition> inputs) {
    // Same null handling as setOutputs, so addInput never sees a null list.
    if (inputs != null) {
      this.inputs = inputs;
    } else {
      this.inputs = new ArrayList<>();
    }
  }


  public void addInput(DataflowInputDefinition input) {
    this.inputs.add(input);
  }

  @XmlElementWrapper
  @XmlElement(name = "stage")
  public Set<DataflowStageDefinition> getStages() {
    return this.stages;
  }

  public void setStages(Set<DataflowStageDefinition> stages) {
    // Stores the set as given, with no copy and no null replacement.
    this.stages = stages;
  }

  @SuppressWarnings("unused")
  public DataflowStageDefinition getStage(String stageId) {
    // Linear search by stage id; first match or null. Each stored stage must have a non-null id
    // because equals is called on it.
    Set<DataflowStageDefinition> stages = getStages();
    for (DataflowStageDefinition def : stages) {
      if (def.getStageId().equals(stageId)) {
        return def;
      }
    }
    return null;
  }

  public Set<DataflowChannelDefinition> getChannels() {
    // A fresh set is built on every call, so adding to the result does not change this definition.
    Set<DataflowChannelDefinition> channels = new HashSet<>();
    // A channel joins two ports, so it is usually reached twice: from stage A's output port and
    // from stage B's input port. Because a HashSet keeps only one of any equal elements, A→c→B
    // yields the single entry {c}. Ports with no channel give null and are filtered out.
    stages.forEach( stage -> {
      Set<DataflowChannelDefinition> outputChannels = stage.getOutputPorts().stream()
          .map(DataflowOutputPortDefinition::getChannel)
          .filter(Objects::nonNull)
          .collect(Collectors.toSet());
      channels.addAll(outputChannels);
      Set<DataflowChannelDefinition> inputChannels = stage.getInputPorts().stream()
          .map(DataflowInputPortDefinition::getChannel)
          .filter(Objects::nonNull)
          .collect(Collectors.toSet());
      channels.addAll(inputChannels);
    });

    // A dataflow-level input feeds the flow through its output port, and an output receives
    // through its input port, so these two passes collect the channels at the flow's edges. Each
    // input and output must have a non-null port, or the map step fails.
    Set<DataflowChannelDefinition> inputChannels = inputs.stream()
        .map(DataflowInputDefinition::getOutputPort)
        .map(DataflowOutputPortDefinition::getChannel)
        .filter(Objects::nonNull)
        .collect(Collectors.toSet());
    channels.addAll(inputChannels);

    Set<DataflowChannelDefinition> outputChannels = outputs.stream()
        .map(DataflowOutputDefinition::getInputPort)
        .map(DataflowInputPortDefinition::getChannel)
        .filter(Objects::nonNull)
        .collect(Collectors.toSet());
    channels.addAll(outputChannels);

    return channels;
  }

  public Set<DataflowReportDefinition> getReports() {
    // When the field is null this returns a new, unstored set, so anything added to it is lost.
    return reports != null?reports:new HashSet<>();
  }

  public void setReports(Set<DataflowReportDefinition> reports) {
    this.reports = reports==null?new HashSet<>():reports;
  }

  @XmlElementWrapper
  @XmlElement(name = "notification")
  public List<NotificationDefinition> getNotifications() {
    // When the field is null this returns a new, unstored list, so additions to it are lost.
    return this.notifications != null?this.notifications:new ArrayList<>();
  }

  public void setNotifications(List<NotificationDefinition> notifications) {
    this.notifications = notifications==null?new ArrayList<>():notifications;
  }

  @XmlElementWrapper
  @XmlElement(name = "option")
  public Set<DataflowOption> getOptions() {
    // Unlike getReports, a null field is replaced and stored, so additions to the returned set
    // persist.
    if (this.options == null) {
      this.options = new HashSet<>();
    }
    return this.options;
  }

  public void setOptions(Set<DataflowOption> options) {
    this.options = options;
  }

	/**
	 * In XML each exposure is written as its concrete SOAP or REST element inside a
	 * serviceExposures wrapper.
	 */
	@XmlElementWrapper(name="serviceExposures")
	@XmlElementRefs({
		@XmlElementRef(type=SOAPServiceExposure.class),
		@XmlElementRef(type=RESTServiceExposure.class)
	})
  public List<ServiceExposure> getServiceExposures() {
    return serviceExposures;
  }

  public void setServiceExposures(List<ServiceExposure> serviceExposures) {
    this.serviceExposures = serviceExposures;
  }

  public ReportConfiguration getReportConfiguration() {
    return reportConfiguration;
  }

  public void setReportConfiguration(ReportConfiguration newConfig) {
    this.reportConfiguration = newConfig;
  }

  @Override
  public String getEntityId() {
    // The entity id is the dataflow name, including the CHILD_DATAFLOW fallback.
    return getName();
  }

  @Override
  public EntityType getEntityType() {
    return EntityType.Dataflow;
  }
  
  public String getIcon() {
	return icon;
  }

  public void setIcon(String icon) {
	this.icon = icon;
  }
  
  public String getLastModifiedBy() {
	return lastModifiedBy;
  }
  
  public void setLastModifiedBy(String lastModifiedBy) {
	this.lastModifiedBy = lastModifiedBy;
  }
  
  /**
   * Marked required in the XML schema.
   */
  @XmlElement(required = true)
  public Date getLastModifiedDate() {
	return lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate) {
	this.lastModifiedDate = lastModifiedDate;
  }
  
  public String getVersion() {
	return version;
  }
  
  public void setVersion(String version) {
	this.version = version;
  }
  
  public String getVendor() {
	return vendor;
  }
  
  public void setVendor(String vendor) {
	this.vendor = vendor;
  }

  /**
   * Required in XML and converted to and from text by DataflowTypeXmlAdapter.
   */
  @XmlElement(required = true)
  @XmlJavaTypeAdapter(DataflowTypeXmlAdapter.class)
  public DataflowType getType() {
    return type;
  }

  public void setType(DataflowType type) {
    this.type = type;
  }

  public String getDataflowLabel() {
    return dataflowLabel;
  }

  public void setDataflowLabel(String dataflowLabel) {
    this.dataflowLabel = dataflowLabel;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact class match, so a subclass instance is never equal to a plain one.
    if (o == null || getClass() != o.getClass()) return false;
    // Fields inherited from Version must match as well.
    if (!super.equals(o)) return false;
    DataflowVersionDefinition that = (DataflowVersionDefinition) o;
    return Objects.equals(name, that.name) &&
        type == that.type &&
        Objects.equals(lastModifiedBy, that.lastModifiedBy) &&
        Objects.equals(lastModifiedDate, that.lastModifiedDate) &&
        Objects.equals(properties, that.properties) &&
        Objects.equals(options, that.options) &&
        Objects.equals(inputs, that.inputs) &&
        Objects.equals(outputs, that.outputs) &&
        Objects.equals(stages, that.stages) &&
        Objects.equals(reports, that.reports) &&
        Objects.equals(notifications, that.notifications) &&
        Objects.equals(serviceExposures, that.serviceExposures) &&
        Objects.equals(reportConfiguration, that.reportConfiguration) &&
        Objects.equals(icon, that.icon) &&
        Objects.equals(version, that.version) &&
        Objects.equals(vendor, that.vendor) &&
        Objects.equals(productGroup, that.productGroup) &&
        Objects.equals(dataflowLabel, that.dataflowLabel);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, so equal objects share a hash. The hash covers
    // mutable collections, so it changes when they change; don't mutate an instance while it sits
    // in a hash-based collection.
    return Objects.hash(super.hashCode(), name, type, lastModifiedBy, lastModifiedDate, properties, options, inputs, outputs, stages, reports, notifications,
        serviceExposures, reportConfiguration, icon, version, vendor, productGroup, dataflowLabel);
  }

  @Override
  public String toString() {
    // Prints every nested collection in full, so the output can be long for large flows.
    return "DataflowVersionDefinition{" +
        "name='" + name + '\'' +
        ", type=" + type +
        ", lastModifiedBy='" + lastModifiedBy + '\'' +
        ", lastModifiedDate=" + lastModifiedDate +
        ", properties=" + properties +
        ", options=" + options +
        ", inputs=" + inputs +
        ", outputs=" + outputs +
        ", stages=" + stages +
        ", reports=" + reports +
        ", notifications=" + notifications +
        ", serviceExposures=" + serviceExposures +
        ", reportConfiguration=" + reportConfiguration +
        ", icon='" + icon + '\'' +
        ", version='" + version + '\'' +
        ", vendor='" + vendor + '\'' +
        ", productGroup='" + productGroup + '\'' +
        ", dataflowLabel='" + dataflowLabel + '\'' +
        '}';
  }

}
