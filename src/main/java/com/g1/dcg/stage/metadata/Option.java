/*
 * Holds the metadata of one stage option, which JAXB binds field by field, so instances are filled
 * by XML unmarshalling or by the three-argument constructor; there are getters but no setters.
 * equals and hashCode use all fifteen fields, so two options match only when every value agrees.
 * StageInterface.checkEquivalent compares only name and type, a looser test than equals.
 */
package com.g1.dcg.stage.metadata;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An option of a stage as its metadata describes it.
 */
@XmlType(name = "Option")
@XmlAccessorType(XmlAccessType.FIELD)
public class Option implements Serializable {

	private String name;
	private String label;
	private String description;
	private int column;
	private String defaultValue;
	/**
	 * Bounds are kept as strings whatever the option's type; nothing here parses or checks them.
	 */
	private String minValue;
	private String maxValue;
	private boolean multiselect;
	private DependentOption dependentOption;
	private String labelId;
	private String descriptionId;
	private boolean visible;
	private String expression;
	private String type;
	private String dependentExpression;

	/**
	 * JAXB needs this no-argument constructor to create an instance before it fills the fields.
	 */
	public Option() {
	}

	/**
	 * Only name, type and default are set; the rest keep Java defaults, so column is 0, visible
	 * and multiselect are false and the other strings are null.
	 */
	public Option(String name, String type, String defaultValue) {
		this.name = name;
		this.type = type;
		this.defaultValue = defaultValue;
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

	public DependentOption getDependentOption() {
		return dependentOption;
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

	public String getExpression() {
		return expression;
	}

	public String getType() {
		return type;
	}

	public String getDependentExpression() {
		return dependentExpression;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// getClass is used instead of instanceof, so an instance of a subclass never equals a
		// plain Option.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Option that = (Option) o;
		// dependentOption is compared through its own equals, so how deep that comparison goes
		// depends on that class.
		return Objects.equals(name, that.name) &&
				Objects.equals(label, that.label) &&
				Objects.equals(description, that.description) &&
				column == that.column &&
				Objects.equals(defaultValue, that.defaultValue) &&
				Objects.equals(minValue, that.minValue) &&
				Objects.equals(maxValue, that.maxValue) &&
				multiselect == that.multiselect &&
				Objects.equals(dependentOption, that.dependentOption) &&
				Objects.equals(labelId, that.labelId) &&
				Objects.equals(descriptionId, that.descriptionId) &&
				visible == that.visible &&
				Objects.equals(expression, that.expression) &&
				Objects.equals(type, that.type) &&
				Objects.equals(dependentExpression, that.dependentExpression);
	}

	@Override
	public int hashCode() {
		// Objects.hash takes the same fields as equals, boxing the int and booleans, so equal
		// options always give equal hash codes.
		return Objects.hash(name, label, description, column, defaultValue, minValue, maxValue, multiselect, dependentOption, labelId, descriptionId, visible, expression, type, dependentExpression);
	}
}
