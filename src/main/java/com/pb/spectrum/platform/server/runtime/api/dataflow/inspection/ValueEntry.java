package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Base class entry for values
 */
@XmlType(name = "ValueEntry")
@XmlTransient
public abstract class ValueEntry implements Serializable
{
    /**
     * Get the actual value
     * @return the actual value
     */
    public abstract Object value();
}
