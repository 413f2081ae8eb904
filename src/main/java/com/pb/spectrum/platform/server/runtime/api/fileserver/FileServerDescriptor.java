/*
 * Carries a file server's name, label and internal flag with no setters; the internal flag is left
 * out of JSON output because its getter has @JsonIgnore.
 */
package com.pb.spectrum.platform.server.runtime.api.fileserver;

import com.fasterxml.jackson.annotation.JsonIgnore;

/** Short immutable file server descriptor */
public class FileServerDescriptor {

    private String name;
    private String label;
    private boolean internal;

    /**
     * Leaves every field at its default value: null strings and false.
     */
    public FileServerDescriptor() {
    }

    public FileServerDescriptor(String name, String label, boolean internal) {
        this.name = name;
        this.label = label;
        this.internal = internal;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    @JsonIgnore
    public boolean isInternal() {
        return internal;
    }
}
