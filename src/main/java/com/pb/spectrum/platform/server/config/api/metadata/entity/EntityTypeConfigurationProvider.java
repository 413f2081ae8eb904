/*
 * Extends the entity browser with registration of entity types per plugin id, removed as a group
 * by that id.
 */
package com.pb.spectrum.platform.server.config.api.metadata.entity;

import java.util.List;

public interface EntityTypeConfigurationProvider extends EntityBrowserProvider {
	void registerEntityTypes(String pluginId, List<EntityType> entityTypes);

	void unregisterEntityTypes(String pluginId);

   public static final String LINEAGE_IMPACT_ANALYSIS_ACL_TYPE = "Metadata Insights.Lineage Impact Analysis";
}
