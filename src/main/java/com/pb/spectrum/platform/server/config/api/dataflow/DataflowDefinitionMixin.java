/*
 * Carries Jackson's @JsonTypeName with no explicit name given.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName
public abstract class DataflowDefinitionMixin {}
