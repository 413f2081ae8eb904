/*
 * Carries Jackson's JsonTypeName annotation and declares id, name and remoteId fields, with no
 * methods.
 */
package com.pb.spectrum.platform.server.config.api.stage;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName
public abstract class StageDefinitionMixin {

	private String id;
	private String name;
	private String remoteId;
}
