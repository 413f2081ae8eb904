package com.pb.spectrum.platform.server.config.api.dataflow;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

/*
 * This class provides properties and annotations not declared in the DataflowStageDefinition
 * that are needed when marshalling using Jackson. These annotations/metadata provide hints
 * to identify/track parent/child relationships.
 */
@JsonIdentityInfo(generator=ObjectIdGenerators.UUIDGenerator.class, property="@ref")
public abstract class DataflowStageDefinitionMixin {

	/**
	 * The abstract signature must match the real getter for the annotation to apply. Here it keeps
	 * stageName out of Jackson output.
	 */
	@JsonIgnore
	abstract String getStageName();
}
