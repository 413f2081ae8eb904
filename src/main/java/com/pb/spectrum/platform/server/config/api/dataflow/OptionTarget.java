package com.pb.spectrum.platform.server.config.api.dataflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlTransient;

/**
 * The stages and the stage option that a dataflow option is applied to.
 */
@XmlTransient
public abstract class OptionTarget implements Serializable {

    public abstract boolean matches(String stageId, String stageName);

    public abstract String translateOptionName(String optionName);

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
