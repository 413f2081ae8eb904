/*
 * Entry point for persistence: it stores, finds, updates and removes entities, builds queries from
 * a Select or a graph statement, registers and unregisters entity classes, and exposes graph
 * schemas.
 */
package com.pb.spectrum.api.persistence;

import com.pb.spectrum.api.persistence.graph.query.GraphStatement;
import com.pb.spectrum.api.persistence.query.Delete;
import com.pb.spectrum.api.persistence.query.Select;
import com.pb.spectrum.api.persistence.query.StatementBuilder;

import java.util.List;
import java.util.Set;

/**
 * spectrum API layer for all DB operations
 */
public interface EntityManager {
    String BEAN_NAME = "Platform.EntityManager";

    <T> T persist(T newT);

    <T> void remove(Class<T> aClass, Object id);

    /**
     * Removes by statement, while the generic remove takes an entity class and an id.
     */
    void remove(Delete delete);

    void update(Update update);

    void batchUpdate(List<Update> updates);

    <T> T find(Class<T> aClass, Object id);

    /**
     * Only the statement builder and query factories declare the checked PersistenceException; the
     * other operations declare none.
     */
    StatementBuilder createStatementBuilder() throws PersistenceException;

    <T> Query<T> createQuery(Select select) throws PersistenceException;

    <T> Query<T> createQuery(GraphStatement graphStatement, Class entityClass) throws PersistenceException;

    void registerEntity(Class<?> aClass);

    void unregisterEntity(Class<?> aClass);

    Set<GraphSchema> getGraphSchemas();
}
