package com.pb.spectrum.platform.server.config.api.processflow;

import com.fasterxml.jackson.annotation.JsonIdentityInfo;
import com.fasterxml.jackson.annotation.ObjectIdGenerators;

/**
 * Jackson mixin that gives {@link ProcessFlowActivityDefinition} instances a generated UUID object identity,
 * written as the "@ref" property, so repeated references are serialized by id.
 */
@JsonIdentityInfo(generator=ObjectIdGenerators.UUIDGenerator.class, property="@ref")
public abstract class ProcessFlowActivityDefinitionMixin {

}
