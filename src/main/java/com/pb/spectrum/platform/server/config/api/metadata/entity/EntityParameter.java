package com.pb.spectrum.platform.server.config.api.metadata.entity;

import java.io.Serializable;

/**
 * Selects the entities an {@link EntityBrowserProvider} lists.
 */
public class EntityParameter implements Serializable {
}
