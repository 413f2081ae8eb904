/*
 * Holds the system-wide report settings as a serializable bean that JAXB and Jackson map through
 * its getters and setters. Fields are read and written independently, and no method validates or
 * derives a value. equals and hashCode both cover all seven fields, so two configurations match
 * only when every setting, including the dataflow id, agrees.
 */
package com.pb.spectrum.platform.server.config.api.report;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ReportConfiguration")
@JsonTypeName
public class ReportConfiguration implements Serializable {

    private String dataflowDefinitionId;
    private boolean storeSnapshot;
    private boolean archiveReport;
    private boolean archiveOverwriteExisting;
    /**
     * Starts as "txt" when the no-argument constructor is used. The full constructor overwrites it
     * with whatever it is given, including null.
     */
    private String defaultOutputFormat = "txt";
    /**
     * Stored, compared and hashed as a plain int; nothing in this class inspects which bits are
     * set.
     */
    private int archiveOutputFilenameTemplateBitmask;
    private String archivePath;

    /**
     * Gives JAXB the no-argument constructor it requires. The string ids stay null, the flags stay
     * false and the bitmask stays 0.
     */
    public ReportConfiguration() {}

    /**
     * Sets every field except dataflowDefinitionId, which stays null until setDataflowDefinitionId
     * is called. The parameter names are shorter than the fields they fill, for example
     * archiveFilenameTemplate goes into archiveOutputFilenameTemplateBitmask.
     */
    public ReportConfiguration(
            boolean storeSnapshot,
            boolean archiveReport,
            boolean archiveOverwrite,
            String defaultOutput,
            int archiveFilenameTemplate,
            String archivePath
    ) {
        this.storeSnapshot = storeSnapshot;
        this.archiveReport = archiveReport;
        this.archiveOverwriteExisting = archiveOverwrite;
        this.defaultOutputFormat = defaultOutput;
        this.archiveOutputFilenameTemplateBitmask = archiveFilenameTemplate;
        this.archivePath = archivePath;
    }

    public String getDataflowDefinitionId() {
        return this.dataflowDefinitionId;
    }

    /**
     * The boolean getters use the get prefix rather than is, and bean mappers still derive
     * property names such as storeSnapshot from them.
     */
    public boolean getStoreSnapshot() {
        return storeSnapshot;
    }

    public boolean getArchiveReport() {
        return archiveReport;
    }

    public int getArchiveOutputFilenameTemplateBitmask() {
        return archiveOutputFilenameTemplateBitmask;
    }

    public boolean getArchiveOverwriteExisting() {
        return archiveOverwriteExisting;
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchiveOutputFilenameTemplateBitmask(int archiveOutputFilenameTemplateBitmask) {
        this.archiveOutputFilenameTemplateBitmask = archiveOutputFilenameTemplateBitmask;
    }

    public void setArchiveOverwriteExisting(boolean archiveOverwriteExisting) {
        this.archiveOverwriteExisting = archiveOverwriteExisting;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    public void setArchiveReport(boolean archiveReport) {
        this.archiveReport = archiveReport;
    }

    public void setStoreSnapshot(boolean storeSnapshot) {
        this.storeSnapshot = storeSnapshot;
    }

    public void setDataflowDefinitionId(String newDataflowDefinitionId) {
        dataflowDefinitionId = newDataflowDefinitionId;
    }

    public String getDefaultOutputFormat() {
        return defaultOutputFormat;
    }

    public void setDefaultOutputFormat(String defaultOutputFormat) {
        this.defaultOutputFormat = defaultOutputFormat;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain ReportConfiguration, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        ReportConfiguration that = (ReportConfiguration) o;
        return storeSnapshot == that.storeSnapshot &&
                archiveReport == that.archiveReport &&
                archiveOverwriteExisting == that.archiveOverwriteExisting &&
                archiveOutputFilenameTemplateBitmask == that.archiveOutputFilenameTemplateBitmask &&
                Objects.equals(dataflowDefinitionId, that.dataflowDefinitionId) &&
                Objects.equals(defaultOutputFormat, that.defaultOutputFormat) &&
                Objects.equals(archivePath, that.archivePath);
    }

    @Override
    public int hashCode() {

        // Hashes exactly the seven fields that equals compares, so equal configurations always
        // give equal hashes. Objects.hash accepts the null string fields.
        return Objects.hash(dataflowDefinitionId, storeSnapshot, archiveReport, archiveOverwriteExisting, defaultOutputFormat, archiveOutputFilenameTemplateBitmask, archivePath);
    }

    @Override
    public String toString() {
        // Prints every field, with the string fields wrapped in quotes; a null archivePath prints
        // as 'null' inside the quotes.
        return "ReportConfiguration{" +
                "dataflowDefinitionId='" + dataflowDefinitionId + '\'' +
                ", storeSnapshot=" + storeSnapshot +
                ", archiveReport=" + archiveReport +
                ", archiveOverwriteExisting=" + archiveOverwriteExisting +
                ", defaultOutputFormat='" + defaultOutputFormat + '\'' +
                ", archiveOutputFilenameTemplateBitmask=" + archiveOutputFilenameTemplateBitmask +
                ", archivePath='" + archivePath + '\'' +
                '}';
    }
}
