/*
 * Builds an activity template from its configuration; any exception may propagate.
 */
package com.g1.dcg.activity;

public interface ActivityTemplateFactory {
	ActivityTemplate createTemplate(TemplateConfig configuration) throws Exception;
}
