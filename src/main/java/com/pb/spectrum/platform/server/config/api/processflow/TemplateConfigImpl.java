/*
 * Presents a process flow activity definition through the TemplateConfig interface. Each getter
 * reads the wrapped definition at the time of the call, so later changes to the definition show
 * through. getName maps to the definition's activity name. Two wrappers are equal exactly when
 * their definitions are equal.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.g1.dcg.activity.ActivityLocation;
import com.g1.dcg.activity.TemplateConfig;

import java.util.Objects;

/**
 * An implementation of {@link TemplateConfig} that is a wrapper for a {@link ProcessFlowActivityDefinition}
 */
public class TemplateConfigImpl implements TemplateConfig {

    private ProcessFlowActivityDefinition def;

    public TemplateConfigImpl(ProcessFlowActivityDefinition definition) {
        // The definition is not checked, so a null here makes every getter throw
        // NullPointerException.
        this.def = definition;
    }

    @Override
    public String getName() {
        return def.getActivityName();
    }

    @Override
    public String getLabel() {
        return def.getLabel();
    }

    @Override
    public String getSettings() {
        return def.getSettings();
    }

    @Override
    public ActivityLocation[] getInputLocations() {
        // Hands back the definition's own input array, so the caller sees exactly what the
        // definition returns.
        return def.getInputs();
    }

    @Override
    public ActivityLocation[] getOutputLocations() {
        return def.getOutputs();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TemplateConfigImpl that = (TemplateConfigImpl) o;
        // Equality rests only on the wrapped definition, and hashCode below hashes the same single
        // field.
        return Objects.equals(def, that.def);
    }

    @Override
    public int hashCode() {
        return Objects.hash(def);
    }
}
