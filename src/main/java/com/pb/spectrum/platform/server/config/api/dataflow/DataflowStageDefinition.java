/*
 * Describes one persisted stage of a dataflow: its identity, runtime settings such as instance
 * count, distribution, grouping field and batch size, a settings string, option and property maps,
 * an optional child dataflow version, and ordered input and output port lists. The copy
 * constructor routes every field through its setter, so a copy shares the same maps, lists and
 * child definition with its source. stageId is the JAXB XML ID, so other elements in a document
 * can refer to a stage by it. equals and hashCode cover every field except the generated id.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;
import com.pb.spectrum.platform.server.config.api.dataflow.jaxb.OptionsMapXmlAdapter;
import com.pb.spectrum.platform.server.config.api.dataflow.jaxb.PropertiesMapXmlAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@NodeEntity(name = "DataflowStage")
public class DataflowStageDefinition implements Serializable {

	@Id(autoGenerate = true)
    @Property(name = "id")
	private String id;
	
    @Property(name = "stageId")
	private String stageId;
	
    @Property(name = "stageName")
	private String stageName;

	/**
	 * Stays null unless a caller assigns a server.
	 */
	@Property(name = "serverId")
	private String serverId = null;

    /**
     * Defaults to one instance. batchSize below has no initializer, so it starts at 0.
     */
    @Property(name = "numInstances")
	private int numInstances = 1;

	@Property(name = "distributed")
	private boolean distributed = false;

	@Property(name = "groupFieldName")
	private String groupFieldName;

    @Property(name = "batchSize")
	private int batchSize;
	
    @Property(name = "stageVersion")
	private String stageVersion;
	
    @Property(name = "dataflow")
	private String dataflow;

    @Property(name = "label")
	private String label;

    @Property(name = "dataflowLabel")
	private String dataflowLabel;

    @Property(name = "settings")
	private String settings;

    @Property(name = "tablespaceId")
	private String tablespaceId;

	/**
	 * An optional nested dataflow version that is stored with the stage. It stays null for
	 * ordinary stages.
	 */
	@Relationship(type = "childDataflow", lifecycle = Relationship.Lifecycle.EMBEDDED)
	private DataflowVersionDefinition childDataflowVersionDefinition;

	@Property(name = "options")
	private Map<String, String> options = new HashMap<>();

	@Property(name = "properties")
	private Map<String, String> properties = new HashMap<>();

	/**
	 * Input ports are mapped as incoming relationships and output ports as outgoing ones. Both
	 * lists keep the order in which ports were added.
	 */
	@Relationship(type = "inputPort", direction = Relationship.Direction.INCOMING, lifecycle = Relationship.Lifecycle.EMBEDDED)
	private List<DataflowInputPortDefinition> inputPorts = new ArrayList<>();

	@Relationship(type = "outputPort", direction = Relationship.Direction.OUTGOING, lifecycle = Relationship.Lifecycle.EMBEDDED)
	private List<DataflowOutputPortDefinition> outputPorts = new ArrayList<>();

	public DataflowStageDefinition() {}
	/**
	 * The copy is shallow: options, properties, port lists and the child definition are the same
	 * objects as in the source. Editing one stage's maps or lists therefore changes the other. A
	 * null options map is copied as null, while null port lists become empty lists in their
	 * setters.
	 */
	public DataflowStageDefinition(DataflowStageDefinition copy) {
	    this.setId(copy.id);
		this.setStageId(copy.stageId);
		this.setStageName(copy.getStageName());
		this.setServerId(copy.serverId);
		this.setNumInstances(copy.numInstances);
		this.setDistributed(copy.distributed);
		this.setGroupFieldName(copy.groupFieldName);
		this.setBatchSize(copy.batchSize);
		this.setStageVersion((copy.stageVersion));
		this.setDataflow(copy.dataflow);
		this.setLabel(copy.label);
		this.setDataflowLabel(copy.dataflowLabel);
		this.setSettings(copy.settings);
        this.setTablespaceId(copy.tablespaceId);
        this.setChildDataflowVersionDefinition(copy.childDataflowVersionDefinition);
		this.setOptions(copy.options);
		this.setProperties(copy.properties);
		this.setInputPorts(copy.inputPorts);
		this.setOutputPorts(copy.outputPorts);
	}

	/**
	 * Sets only stageId and stageName. Every other field keeps its default: one instance, not
	 * distributed, batch size 0, and empty maps and port lists.
	 */
	public DataflowStageDefinition(String stageId, String typeName) {
		this.stageId = stageId;
	    stageName = typeName;
	}

    public String getId() { return this.id; }
    public void setId(String id) { this.id = id; }

	/**
	 * JAXB requires XML ID values to be unique within one marshalled document, so two stages in
	 * the same document must not share a stageId.
	 */
	@XmlID
	public String getStageId() {
		return this.stageId;
	}
	public void setStageId(String stageId) { this.stageId = stageId; }
	
	public void setStageName(String stageName) {
		this.stageName = stageName;
	}

	public String getServerId()
	{
		return serverId;
	}

	public void setServerId(String serverId)
	{
		this.serverId = serverId;
	}

	public String getDataflow() { return this.dataflow; }
	public void setDataflow(String dataflow) { this.dataflow = dataflow; }

    public String getStageName() { return this.stageName; }
    public int getNumInstances() { return numInstances; }
    public void setNumInstances(int value) { numInstances = value; }

    public boolean isDistributed() { return distributed; }
    public void setDistributed(boolean distributed) { this.distributed = distributed; }

    public String getGroupFieldName() { return groupFieldName; }
    public void setGroupFieldName(String groupFieldName) { this.groupFieldName = groupFieldName; }

	public int getBatchSize() {
		return this.batchSize;
	}
	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}
	public String getStageVersion() {
		return this.stageVersion;
	}
	public void setStageVersion(String stageVersion) {
		this.stageVersion = stageVersion;
	}
    public String getLabel() { return this.label; }
    public void setLabel(String label) { this.label = label; }

    public String getSettings() { return this.settings; }
    public void setSettings(String settings) { this.settings = settings; }

    public String getTablespaceId() {
        return this.tablespaceId;
    }
    public void setTablespaceId(String id) { this.tablespaceId = id; }

	public DataflowVersionDefinition getChildDataflowVersionDefinition() {
		return childDataflowVersionDefinition;
	}

	public void setChildDataflowVersionDefinition(
		DataflowVersionDefinition childDataflowVersionDefinition) {
		this.childDataflowVersionDefinition = childDataflowVersionDefinition;
	}

	@XmlJavaTypeAdapter(OptionsMapXmlAdapter.class)
    public Map<String, String> getOptions() {
    	// Returns the live map when it is set, so puts on the result change the stage. If options
    	// was set to null, callers get the immutable empty map instead, and a put on it throws
    	// UnsupportedOperationException.
    	return (options != null ? options : Collections.emptyMap());
    }
    public void setOptions(Map<String, String> options) {
    	this.options = options;
    }

	@XmlJavaTypeAdapter(PropertiesMapXmlAdapter.class)
	public Map<String, String> getProperties() {
		// Follows the same rule as getOptions: the live map when set, otherwise an immutable empty
		// map.
		return (properties != null ? properties : Collections.emptyMap());
	}
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
    }

	/**
	 * With the wrapper, each port marshals as an inputPort element nested inside one enclosing
	 * element named after the property.
	 */
	@XmlElementWrapper
	@XmlElement(name = "inputPort")
	public List<DataflowInputPortDefinition> getInputPorts() {
		return inputPorts;
	}

	public void setInputPorts(List<DataflowInputPortDefinition> inputPorts) {
		// Null becomes a fresh empty list, so iteration and addOutputPort never meet a null list.
		this.inputPorts = (inputPorts == null ? new ArrayList<>() : inputPorts);
	}

	@XmlElementWrapper
	@XmlElement(name = "outputPort")
	public List<DataflowOutputPortDefinition> getOutputPorts() {
		return outputPorts;
	}

	public void setOutputPorts(List<DataflowOutputPortDefinition> outputPorts) {
		this.outputPorts = (outputPorts == null ? new ArrayList<>() : outputPorts);
	}

	/**
	 * Appends to whatever list was last set, which may be the caller's list or one shared with a
	 * copied stage. If that list is unmodifiable, the add throws.
	 */
	public void addOutputPort(DataflowOutputPortDefinition outputPort) { outputPorts.add(outputPort); }

	public String getDataflowLabel() { return this.dataflowLabel; }
	public void setDataflowLabel(String dataflowLabel) { this.dataflowLabel = dataflowLabel; }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		DataflowStageDefinition that = (DataflowStageDefinition) o;
		// This compares the raw fields, not the getter results. A stage with null options is
		// therefore not equal to one with an empty map, even though getOptions returns an empty
		// map for both.
		return ((numInstances == that.numInstances) &&
				 (distributed == that.distributed) &&
				 (batchSize == that.batchSize) &&
				 Objects.equals(stageId, that.stageId) &&
				 Objects.equals(serverId, that.serverId) &&
				 Objects.equals(stageName, that.stageName) &&
				 Objects.equals(groupFieldName, that.groupFieldName) &&
				 Objects.equals(stageVersion, that.stageVersion) &&
				 Objects.equals(dataflow, that.dataflow) &&
				 Objects.equals(label, that.label) &&
				 Objects.equals(dataflowLabel, that.dataflowLabel) &&
				 Objects.equals(settings, that.settings) &&
				 Objects.equals(tablespaceId, that.tablespaceId) &&
				 Objects.equals(childDataflowVersionDefinition, that.childDataflowVersionDefinition) &&
                Objects.equals(options, that.options) &&
                Objects.equals(properties, that.properties) &&
                Objects.equals(inputPorts, that.inputPorts) &&
				Objects.equals(outputPorts, that.outputPorts));
	}

	@Override
	public int hashCode() {
		// Uses the same field set as equals, leaving out the generated id.
		return Objects.hash(stageId, serverId, stageName, numInstances, distributed, groupFieldName, batchSize, stageVersion, dataflow, label, dataflowLabel, settings, tablespaceId, childDataflowVersionDefinition, options, properties, inputPorts, outputPorts);
	}

	@Override
	public String toString() {
		// The value printed under the label "id" is stageId. The generated persistence id is not
		// printed.
		return "DataflowStageDefinition{" + "id='" + stageId + '\'' +
    		", serverId='" + serverId + '\'' +
    		", stageName='" + stageName + '\'' +
    		", numInstances=" + numInstances +
			", distributed=" + distributed +
			", groupFieldName='" + groupFieldName + '\'' +
			", batchSize=" + batchSize +
			", stageVersion='" + stageVersion + '\'' +
    		", dataflow='" + dataflow + '\'' +
    		", label='" + label + '\'' +
    		", dataflowLabel='" + dataflowLabel + '\'' +
			", settings='" + settings + '\'' +
            ", tablespaceId='" + tablespaceId + '\'' +
			", childDataflowDefinition=" + childDataflowVersionDefinition +
			", options=" + options +
			", properties=" + properties +
			", inputPorts=" + inputPorts +
			", outputPorts=" + outputPorts +
			'}';
	}
}
