/*
 * Serializable configuration for an activity template: name, label, settings text, and input and
 * output locations.
 */
package com.g1.dcg.activity;

import java.io.Serializable;

public interface TemplateConfig extends Serializable {
	String getName();
	String getLabel();
	String getSettings();
	ActivityLocation[] getInputLocations();
	ActivityLocation[] getOutputLocations();
}
