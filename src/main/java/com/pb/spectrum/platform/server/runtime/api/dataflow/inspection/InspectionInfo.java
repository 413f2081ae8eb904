package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import com.pb.spectrum.platform.server.runtime.api.job.FileResource;

import java.io.Serializable;
import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

/**
 * Inspection info for a inspected dataflow
 */
@XmlType(name = "InspectionInfo")
public class InspectionInfo implements Serializable
{

    /**
     * Where the preview dataflow definition was written; null when the no-argument constructor is
     * used.
     */
    private String previewPath;
    private Collection<FileResource> fileResources;

    /**
     * Create inspection info.
     */
    public InspectionInfo()
    {
    }

    /**
     * Create inspection info.
     * @param previewPath path location to the preview dataflow definition
     * @param fileResources output files from inspection.
     */
    public InspectionInfo(String previewPath, Collection<FileResource> fileResources)
    {
        // Both values are stored as given; the collection is not copied.
        this.previewPath = previewPath;
        this.fileResources = fileResources;
    }

    /**
     * Get path location to the preview dataflow definition
     * @return path location to the preview dataflow definition
     */
    @XmlElement
    public String getPreviewPath()
    {
        return previewPath;
    }

    /**
     * Set path location to the preview dataflow definition
     * @param previewPath path location to the preview dataflow definition
     */
    public void setPreviewPath(String previewPath)
    {
        this.previewPath = previewPath;
    }

    /**
     * Get output files from inspection.
     * @return  output files from inspection.
     */
    @XmlElementWrapper
    @XmlElement(name = "fileResource")
    public Collection<FileResource> getFileResources()
    {
        // Written inside a wrapper element named after the property, fileResources, with one
        // fileResource element per item. A null collection leaves the wrapper out; an empty one
        // writes the wrapper with no children.
        return fileResources;
    }

    /**
     * Set output files from inspection.
     * @param fileResources output files from inspection.
     */
    public void setFileResources(Collection<FileResource> fileResources)
    {
        this.fileResources = fileResources;
    }
}
