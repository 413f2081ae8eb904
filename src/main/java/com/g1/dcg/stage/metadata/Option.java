package com.g1.dcg.stage.metadata;

/**
 * An option of a stage as its metadata describes it.
 */
public interface Option {

    String getName();

    String getLabel();

    String getDescription();

    int getColumn();

    String getDefaultValue();

    String getMinValue();

    String getMaxValue();

    boolean isMultiselect();

    DependentOption getDependentOption();

    String getLabelId();

    String getDescriptionId();

    boolean isVisible();

    String getExpression();

    String getType();

    String getDependentExpression();
}
