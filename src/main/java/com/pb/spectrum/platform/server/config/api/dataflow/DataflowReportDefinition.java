/*
 * Defines a persisted report node attached to a dataflow, holding a report template name,
 * tablespace, output format, string parameters, a set of report inputs and a data source
 * connection name. Persistence annotations map each field to a node property, and
 * reportTemplateName is indexed for lookups. equals, hashCode and toString all leave out reportId,
 * so two definitions that differ only in reportId compare equal. The collections start empty, but
 * the setters store whatever reference is passed, including null.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.pb.spectrum.api.persistence.Id;
import com.pb.spectrum.api.persistence.Index;
import com.pb.spectrum.api.persistence.Indexes;
import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;
import com.pb.spectrum.api.persistence.Relationship;
import com.pb.spectrum.platform.server.config.api.dataflow.jaxb.ParametersMapXmlAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The index covers only reportTemplateName, so lookups by any other property are not backed by
 * this index.
 */
@NodeEntity(name = "DataflowReport")
@Indexes(@Index(fields = "reportTemplateName"))
public class DataflowReportDefinition implements Serializable {

    /**
     * The persistence layer generates this key, so it is normally null until the entity has been
     * saved.
     */
    @Id(autoGenerate = true)
    @Property(name = "id")
    private String id;

    @Property(name="reportId")
    private String reportId;

    @Property(name = "label")
    private String label;

    @Property(name = "reportTemplateName")
    private String reportTemplateName;

    @Property(name = "tablespaceId")
    private String tablespaceId;

    @Property(name = "outputFormat")
    private String outputFormat;

    @Property(name = "parameters")
    private Map<String, String> parameters = new HashMap<>();

    /**
     * The inputs are held in a HashSet, so inputs that are equal by their own equals collapse into
     * one entry and iteration order is not fixed.
     */
    @Relationship(type = "reportInput", lifecycle = Relationship.Lifecycle.EMBEDDED)
    private Set<DataflowReportInputDefinition> reportInputs = new HashSet<>();

    @Property(name = "dataSourceConnectionName")
    private String dataSourceConnectionName;

    /**
     * New instances default to true, so a report uses its embedded query unless a caller sets this
     * to false.
     */
    @Property(name = "useEmbeddedQuery")
    private boolean useEmbeddedQuery = true;

    public String getId() { return this.id; }
    public void setId(String id) { this.id = id; }

    public String getReportId() { return this.reportId; }
    public void setReportId(String reportId) { this.reportId = reportId; }

    public String getLabel() { return this.label; }
    public void setLabel(String label) { this.label = label; }

    /**
     * The adapter sits on the getter, so XML marshalling reads and writes the map through this
     * accessor rather than through the field.
     */
    @XmlJavaTypeAdapter(ParametersMapXmlAdapter.class)
    public Map<String, String> getParameters()
    {
        return parameters;
    }
    /**
     * The caller's map is stored as is, so later changes to it show up in this definition, and
     * passing null leaves the field null.
     */
    public void setParameters(Map<String, String> parameters) { this.parameters = parameters; }

    public String getReportTemplateName() { return this.reportTemplateName; }
    public void setReportTemplateName(String reportName) { this.reportTemplateName = reportName; }

    public String getTablespaceId() {
        return this.tablespaceId;
    }
    public void setTablespaceId(String id) { this.tablespaceId = id; }

    public String getOutputFormat() {
        return outputFormat;
    }
    public void setOutputFormat(String outputFormat) { this.outputFormat = outputFormat; }

    public Set<DataflowReportInputDefinition> getReportInputs() { return this.reportInputs; }
    public void setReportInputs(Set<DataflowReportInputDefinition> reportInputs) { this.reportInputs = reportInputs; }
    public String getDataSourceConnectionName() { return this.dataSourceConnectionName; }
    public void setDataSourceConnectionName(String dataSourceConnectionName) { this.dataSourceConnectionName = dataSourceConnectionName; }
    public boolean isUseEmbeddedQuery() { return this.useEmbeddedQuery; }
    public void setUseEmbeddedQuery(boolean useEmbeddedQuery) { this.useEmbeddedQuery = useEmbeddedQuery; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DataflowReportDefinition that = (DataflowReportDefinition) o;
        // reportId is left out of this comparison, and hashCode leaves it out too, which keeps
        // equal objects with equal hashes.
        return (useEmbeddedQuery == that.useEmbeddedQuery &&
                Objects.equals(id, that.id) &&
                Objects.equals(label, that.label) &&
                Objects.equals(reportTemplateName, that.reportTemplateName) &&
                Objects.equals(tablespaceId, that.tablespaceId) &&
                Objects.equals(outputFormat, that.outputFormat) &&
                Objects.equals(parameters, that.parameters) &&
                Objects.equals(reportInputs, that.reportInputs) &&
                Objects.equals(dataSourceConnectionName, that.dataSourceConnectionName));

    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label, reportTemplateName,
                tablespaceId, outputFormat, parameters, reportInputs, dataSourceConnectionName, useEmbeddedQuery);
    }

    @Override
    public String toString() {
        // reportId is not printed, matching its absence from equals and hashCode.
        return "DataflowReportDefinition{" + "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", reportTemplateName='" + reportTemplateName + '\'' +
                ", tablespaceId='" + this.tablespaceId + '\'' +
                ", outputFormat='" + this.outputFormat + '\'' +
                ", parameters=" + parameters +
                ", reportInputs=" + reportInputs +
                ", dataSourceConnectionName='" + dataSourceConnectionName + '\'' +
                ", useEmbeddedQuery=" + useEmbeddedQuery +
                '}';
    }
}
