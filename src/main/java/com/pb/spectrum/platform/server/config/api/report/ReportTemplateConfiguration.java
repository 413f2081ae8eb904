/*
 * Serializable bean describing one report template. It holds the template's name, the table names
 * and parameters it uses, its data sets, an embedded-query flag, whether it was deployed or
 * imported, and the raw template bytes. Every getter returns the stored reference and every setter
 * stores the given one without copying, so callers share the lists and the byte array with this
 * object.
 */
package com.pb.spectrum.platform.server.config.api.report;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class ReportTemplateConfiguration implements Serializable {

    private String name;
    private List<String> tablenames;
    private List<ReportTemplateParameter> parameters;
    private Collection<DataSetConfiguration> dataSets;
    private boolean hasEmbeddedQuery;
    /**
     * New instances start as Deployed, so an imported template must have its type set explicitly.
     */
    private ReportType type = ReportType.Deployed;
    private byte[] template;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public List<String> getTablenames() {
        return tablenames;
    }

    public void setTablenames(List<String> names) {
        tablenames = names;
    }

    public List<ReportTemplateParameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<ReportTemplateParameter> params) {
        parameters = params;
    }

    public Collection<DataSetConfiguration> getDataSets() {
        return dataSets;
    }

    public void setDataSets(Collection<DataSetConfiguration> dataSets) {
        this.dataSets = dataSets;
    }

    public boolean isHasEmbeddedQuery() {
        return hasEmbeddedQuery;
    }

    public void setHasEmbeddedQuery(boolean hasEmbeddedQuery) {
        this.hasEmbeddedQuery = hasEmbeddedQuery;
    }

    public byte[] getTemplate() {
        return template;
    }

    public void setTemplate(byte[] template) {
        this.template = template;
    }

    public ReportType getType() {
        return type;
    }

    public void setType(ReportType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The template bytes are decoded with the JVM default charset, so the printed text depends
        // on the platform encoding. A null template prints as null inside the quotes.
        return "ReportTemplateConfiguration{" +
                "name='" + name + '\'' +
                ", tablenames=" + tablenames +
                ", parameters=" + parameters +
                ", dataSets=" + dataSets +
                ", hasEmbeddedQuery=" + hasEmbeddedQuery +
                ", type='" + type + '\'' +
                ", template='" + (template == null ? null : new String(template)) + '\'' +
                '}';
    }
}
