package com.pb.spectrum.api.metadata.model.entity;

import java.util.List;

/**
 * component for defining entity item side
 * end point to entity
 */
public interface EntityItem {

    String getName();

    String getNameInSource();

    void setName(String name);

    /**
     * The wildcard lets implementations return lists of their own column subtype.
     */
    List<? extends EntityItemColumn> getEntityColumns();
}
