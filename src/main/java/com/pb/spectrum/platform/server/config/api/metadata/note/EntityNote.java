package com.pb.spectrum.platform.server.config.api.metadata.note;

import java.io.Serializable;

/**
 * A note attached to a metadata entity.
 */
public class EntityNote implements Serializable {
}
