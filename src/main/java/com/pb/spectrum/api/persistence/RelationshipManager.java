package com.pb.spectrum.api.persistence;

import com.pb.spectrum.api.persistence.graph.Direction;

/**
 *
 * Responsible for providing lightweight interface for defining relationships of DB objects managed by {@link EntityManager}.
 * In typical use case, both objects that are going to be related must exist at the time when method relate is called.
 * RelationManager API is safe for use even when entities does not exist in the backend database.
 *
 * For example: relate(Vehicle.class, 123, "hasDriver", Person.class, 789, PRIMARY1, 55);
 */
public interface RelationshipManager {
    String BEAN_NAME = "Platform.RelationshipManager";

    /**
     * Identifies both ends by Java class plus id. Properties are varargs, so they may be left out
     * entirely.
     */
    void relate(Class<?> sourceType, Object sourceId, String relationName, Class<?> targetType, Object targetId, RelationshipProperty... properties);

    /**
     * Takes the entity objects themselves instead of class and id pairs.
     */
    void relate(Object source, String relationName, Object target, RelationshipProperty... properties);

    /**
     * String form: the source gets a type name, entity id and database id, while the target gets
     * only a database id.
     */
    void relate(String sourceType, String sourceId, Object sourceDbId, String relationName, Object targetDbId, RelationshipProperty... properties);

    /**
     * Mixed form: the source is an object, and the target is a type name, entity id and database
     * id.
     */
    void relate(Object sourceEntity, String relationName, String targetEntityType, String targetEntityId, Object targetDbId, RelationshipProperty... properties);

    /**
     * Each unrelate overload takes the same end arguments as a relate overload but no properties.
     */
    void unrelate(Class<?> sourceType, Object sourceId, String relationName, Class<?> targetType, Object targetId);

    void unrelate(String sourceType, String sourceId, Object sourceDbId, String relationName, Object targetDbId);

    void unrelate(Object sourceEntity, String relationName, String targetTypeName, String targetEntityId, Object targetDbId);

    void unrelate(Object sourceObject, String relationName, Object targetObject);

    /**
     * No target is given; only the source and relation name are passed.
     */
    void unrelate(Object sourceObject, String relationName);

    /**
     * Adds a Direction enum, while countRelated takes its direction as a String instead.
     */
    void unrelate(Object sourceObject, String relationName, Direction direction);

    //Remove relation
    void unrelate(String sourceType, String sourceId, Object sourceDbId, String relationName);

    <T> ResultSet<T> findRelated(Object sourceObject, String relationName, Class<T> targetType);

    <T> ResultSet<T> findRelated(Class<?> sourceType, Object sourceId, String relationName, Class<T> targetType);

    /**
     * Counts related entities for given relationName and direction
     * @param sourceObject object from which relation starts
     * @param relationName relation name
     * @param direction direction of relation
     * @return number of related entities
     */
    long countRelated(Object sourceObject, String relationName, String direction);
}
