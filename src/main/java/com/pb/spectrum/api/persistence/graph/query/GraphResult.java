/*
 * A query result read by alias, either as a typed list or as a single typed value, with an
 * emptiness check and the alias names.
 */
package com.pb.spectrum.api.persistence.graph.query;

import java.util.List;
import java.util.Set;

public interface GraphResult {
    boolean isEmpty();

    Set<String> getAliases();

    String getFirstAlias();

    <T> List<T> get(String s, Class<T> aClass);

    <T> T getOne(String s, Class<T> aClass);
}
