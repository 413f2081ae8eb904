/*
 * Holds a report's id, report template name and data source connection name; all three are set
 * once in the constructor and are only read back through getters, since the class has no setters.
 */
package com.pb.spectrum.api.metadata.report;

public class DataflowReportInfo {
    public static final String REPORT_LABEL = "platform_DataflowReport";

    private String id;
    private String reportTemplateName;
    private String dataSourceConnectionName;

    public DataflowReportInfo(String id, String reportTemplateName, String dataSourceConnectionName) {
        this.id = id;
        this.reportTemplateName = reportTemplateName;
        this.dataSourceConnectionName = dataSourceConnectionName;
    }

    public String getId() {
        return id;
    }

    public String getReportTemplateName() {
        return reportTemplateName;
    }

    public String getDataSourceConnectionName() {
        return dataSourceConnectionName;
    }
}
