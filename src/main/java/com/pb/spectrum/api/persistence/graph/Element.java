/*
 * Common shape of vertices and edges: a Long id plus a string-keyed property map that can be
 * replaced whole or changed one key at a time.
 */
package com.pb.spectrum.api.persistence.graph;

import java.util.Map;

public interface Element {

    Long getId();

    void setId(Long id);

    Map<String, Object> getProperties();

    void setProperties(Map<String, Object> properties);

    void setProperty(String key, Object value);

    Object getProperty(String key);

    void removeProperty(String key);
}
