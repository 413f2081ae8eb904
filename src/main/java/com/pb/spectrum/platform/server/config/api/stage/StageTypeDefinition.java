package com.pb.spectrum.platform.server.config.api.stage;

import java.io.Serializable;

/**
 * The type of a registered stage, as the stage configuration gives it by stage name.
 */
public class StageTypeDefinition implements Serializable {
}
