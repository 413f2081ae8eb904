/*
 * Captures one metadata option, together with legal values and a type string from the caller, as a
 * snapshot for the UI. The constructor reads each value from the option once. Afterwards only
 * visibility, expression, option type and dependent expression can change, through their setters.
 * Under Jackson's NON_NULL rule, null reference fields are left out of the JSON, while the int
 * column and the two boolean flags are always written.
 */
package com.pb.spectrum.platform.server.config.api.webview;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.g1.dcg.stage.metadata.DependentOption;
import com.g1.dcg.stage.metadata.LegalValue;
import com.g1.dcg.stage.metadata.Option;

import java.util.List;

/**
 * Contains all relevant information about an option in a metadata definition, as well as additional information
 * needed by the UI.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OptionView {

    private String name;

    private String label;

    private String description;

    private int column;

    private String defaultValue;

    private String minValue;

    private String maxValue;

    private boolean multiselect;

    /**
     * Taken from the constructor argument, not from the option.
     */
    private List<LegalValue> legalValues;

    private DependentOption dependentOption;

    private String descriptionId;

    private String labelId;

    /**
     * Type string from the caller, kept apart from optionType, which holds the option's own
     * getType() value.
     */
    private String type;

    /**
     * The constructor replaces the initial true with option.isVisible(), and setVisible can change
     * it afterwards.
     */
    private boolean visible = true;

    private String expression;

    private String optionType;

    private String dependentExpression;


    /**
     * Creates a new metadata option view containing all relevant information about an option in a metadata
     * definition, as well as additional information needed by the UI.
     *
     * @param option       the option
     * @param legalValues  legal values for the option
     * @param type         the option type
     */
    public OptionView(Option option, List<LegalValue> legalValues, String type) {
        // option must be non-null, because this first read dereferences it and a null throws
        // NullPointerException.
        this.name = option.getName();
        this.label = option.getLabel();
        this.description = option.getDescription();
        this.column = option.getColumn();
        this.defaultValue = option.getDefaultValue();
        this.minValue = option.getMinValue();
        this.maxValue = option.getMaxValue();
        this.multiselect = option.isMultiselect();
        // The list reference is stored as given, so later changes to that list show in this view
        // and in its JSON.
        this.legalValues = legalValues;
        this.dependentOption = option.getDependentOption();
        this.labelId = option.getLabelId();
        this.descriptionId = option.getDescriptionId();
        this.type = type;
        this.visible = option.isVisible();
        this.expression = option.getExpression();
        // The option's getType() goes to optionType, while the constructor's type parameter went
        // to type above.
        this.optionType = option.getType();
        this.dependentExpression = option.getDependentExpression();
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public int getColumn() {
        return column;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public boolean isMultiselect() {
        return multiselect;
    }

    /**
     * May be null, in which case NON_NULL leaves it out of the JSON.
     */
    public List<LegalValue> getLegalValues() {
        return legalValues;
    }


    public DependentOption getDependentOption() {
        return dependentOption;
    }

    public String getType() {
        return type;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public String getDependentExpression() {
        return dependentExpression;
    }

    public void setDependentExpression(String dependentExpression) {
        this.dependentExpression = dependentExpression;
    }
}
