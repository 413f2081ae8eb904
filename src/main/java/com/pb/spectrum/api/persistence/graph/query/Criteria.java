/*
 * Builds graph match patterns as one flat, ordered list of vertex and edge entries. Criteria.match
 * starts the list with a vertex entry. Each later relatesTo or vertex call appends an edge or
 * vertex entry and returns the same Criteria, so calls chain. The static return types make a chain
 * alternate: relatesTo yields an EdgeCriteria, which offers vertex and edgeProperties, and vertex
 * yields a VertexCriteria, which offers relatesTo and vertexProperties. A properties call applies
 * to the entry appended last.
 */
package com.pb.spectrum.api.persistence.graph.query;

import com.pb.spectrum.api.persistence.graph.Direction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Implements both builder interfaces so that one object can be returned at every step of a chain;
 * entries are read back through getCriteria.
 */
public class Criteria implements VertexCriteria, EdgeCriteria {

    /**
     * Holds the entries in call order; for example, match("a").relatesTo(OUTGOING,
     * "r").vertex("b") gives vertex a, then edge r, then vertex b.
     */
    private List<ElementCriteria> criteria = new ArrayList<ElementCriteria>();

    /**
     * Because the constructor is private, match is the only way to create a Criteria, so the list
     * already holds one entry before any properties call reads the last entry.
     */
    private Criteria() {
    }

    public static VertexCriteria match(String alias, String... labels) {
        Criteria criteria = new Criteria();
        criteria.vertex(null, alias, labels);
        return criteria;
    }

    /**
     * Returns the live list, so changes made by a caller alter this criteria and its equality.
     */
    public List<ElementCriteria> getCriteria() {
        return criteria;
    }

    private void add(ElementCriteria elementCriteria) {
        criteria.add(elementCriteria);
    }

    /**
     * Passes a null length on, so the edge has no length setting.
     */
    @Override
    public EdgeCriteria relatesTo(Direction direction, String alias, String... labels) {
        return relatesTo(direction, alias, null, labels);
    }

    @Override
    public EdgeCriteria relatesTo(Direction direction, String alias, Length length, String... labels) {
        // Copies the labels into a LinkedHashSet, which keeps first-seen order and drops
        // duplicates. This call only appends; it does not link the previous vertex entry to the
        // edge, and only the inner vertex entry's relatesTo sets that link.
        EdgeCriteria edgeCriteria = new EdgeCriteriaImpl(this, direction, alias, length, new LinkedHashSet<String>(Arrays.asList(labels)));
        criteria.add(edgeCriteria);
        return this;
    }

    @Override
    public EdgeCriteria getEdge() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Long getId() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public String getAlias() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public VertexCriteria vertex(Long id, String alias, String... labels) {
        // For example, the labels ("Person", "Admin", "Person") become the set [Person, Admin]; id
        // may be null, as it is when match calls this.
        Set<String> labelSet = new LinkedHashSet<String>(Arrays.asList(labels));
        VertexCriteria vertexCriteria = new VertexCriteriaImpl(this, id, alias, labelSet);
        add(vertexCriteria);
        return this;
    }

    @Override
    public VertexCriteria vertex(String alias, String... labels) {
        return vertex(null, alias, labels);
    }

    @Override
    public VertexCriteria vertexProperties(Property... properties) {
        // Applies to the most recent entry only; if the chain's last step was an edge, the check
        // below throws IllegalStateException before the cast can fail.
        ElementCriteria elementCriteria = this.criteria.get(this.criteria.size() - 1);
        if (elementCriteria.getType() != Type.Vertex) {
            throw new IllegalStateException("Expected vertex criteria, but found " + elementCriteria.getType());
        }
        ((VertexCriteria) elementCriteria).vertexProperties(properties);
        return this;
    }

    @Override
    public Set<String> getLabels() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Map<String, Object> getProperties() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Type getType() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Direction getDirection() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Length getLength() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public VertexCriteria getVertex() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public EdgeCriteria edgeProperties(Property... properties) {
        // Follows the same rule as vertexProperties, but the last entry must be an edge.
        ElementCriteria elementCriteria = this.criteria.get(this.criteria.size() - 1);
        if (elementCriteria.getType() != Type.Edge) {
            throw new IllegalStateException("Expected edge criteria, but found " + elementCriteria.getType());
        }
        ((EdgeCriteria) elementCriteria).edgeProperties(properties);
        return this;
    }

    /**
     * Shared state of one entry: the owning Criteria, used to append further entries, plus the
     * alias, labels and a property map. The parent is left out of equality and hashing; including
     * it would compare the whole list, which contains this entry.
     */
    private static abstract class ElementCriteriaImpl implements ElementCriteria {

        protected Criteria parent;
        private String alias;
        private Set<String> labels;
        protected Map<String, Object> properties;

        ElementCriteriaImpl(Criteria parent, String alias, Set<String> labels) {
            this.parent = parent;
            this.alias = alias;
            // Falls back to an empty set when labels is null, so getLabels does not return null.
            this.labels = labels != null ? labels : new LinkedHashSet<String>();
        }

        @Override
        public String getAlias() {
            return alias;
        }

        @Override
        public Set<String> getLabels() {
            return labels;
        }

        @Override
        public Map<String, Object> getProperties() {
            return properties;
        }

        /**
         * Properties stay null until the first properties call, so getProperties returns null for
         * an entry without properties, and two such entries still compare equal.
         */
        void lazilyCreateProperties() {
            if (properties == null) {
                properties = new HashMap<String, Object>();
            }
        }
    }

    /**
     * A vertex entry with an optional id and a link to the edge entry that this object's own
     * relatesTo appends right after it.
     */
    private static class VertexCriteriaImpl extends ElementCriteriaImpl implements VertexCriteria {
        private EdgeCriteria edgeCriteria;
        private Long id;

        VertexCriteriaImpl(Criteria parent, Long id, String alias, Set<String> labels) {
            super(parent, alias, labels);
            this.id = id;
        }

        @Override
        public Long getId() {
            return id;
        }

        @Override
        public VertexCriteria vertexProperties(Property... properties) {
            lazilyCreateProperties();
            for (Property property : properties) {
                // Puts each property by key, so a repeated key keeps the last value: setting name
                // to "x" and then to "y" leaves name=y.
                this.properties.put(property.getKey(), property.getValue());
            }
            // Returns the parent, so the chain continues on the Criteria and not on this entry.
            return super.parent;
        }

        @Override
        public Type getType() {
            return Type.Vertex;
        }

        @Override
        public EdgeCriteria relatesTo(Direction direction, String alias, String... labels) {
            return relatesTo(direction, alias, null, labels);
        }

        @Override
        public EdgeCriteria relatesTo(Direction direction, String alias, Length length, String... labels) {
            // The parent appends the new edge first, so the last element of the list is that edge,
            // which is then recorded as this vertex's edge.
            super.parent.relatesTo(direction, alias, length, labels);
            edgeCriteria = (EdgeCriteria) super.parent.criteria.get(super.parent.criteria.size() - 1);
            return super.parent;
        }

        @Override
        public EdgeCriteria getEdge() {
            return edgeCriteria;
        }

        /**
         * Compares id, alias, labels, properties and the linked edge; the edge in turn compares
         * its linked vertex, so equality follows the chain forward to its end.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            VertexCriteriaImpl that = (VertexCriteriaImpl) o;
            return Objects.equals(id, that.id) && Objects.equals(getAlias(), that.getAlias()) &&
                    Objects.equals(getLabels(), that.getLabels()) && Objects.equals(properties, that.properties) &&
                    Objects.equals(edgeCriteria, that.edgeCriteria);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, getAlias(), getLabels(), properties, edgeCriteria);
        }

        @Override
        public String toString() {
            return "VertexCriteriaImpl{" +
                    "edgeCriteria=" + edgeCriteria +
                    '}';
        }
    }

    /**
     * An edge entry with a direction, an optional length and a link to the vertex entry that this
     * object's vertex call appends right after it.
     */
    private static class EdgeCriteriaImpl extends ElementCriteriaImpl implements EdgeCriteria {

        private Direction direction;
        private VertexCriteria vertexCriteria;
        private Length length;

        EdgeCriteriaImpl(Criteria parent, Direction direction, String alias, Length length, Set<String> labels) {
            super(parent, alias, labels);
            this.direction = direction;
            this.length = length;
        }

        @Override
        public EdgeCriteria edgeProperties(Property... properties) {
            lazilyCreateProperties();
            for (Property property : properties) {
                this.properties.put(property.getKey(), property.getValue());
            }
            return super.parent;
        }

        @Override
        public Map<String, Object> getProperties() {
            return properties;
        }

        @Override
        public Type getType() {
            return Type.Edge;
        }

        @Override
        public Length getLength() {
            return this.length;
        }

        @Override
        public VertexCriteria vertex(Long id, String alias, String... labels) {
            // Works in the same order as the vertex side: it appends through the parent, then
            // takes the last list element as the linked vertex.
            super.parent.vertex(id, alias, labels);
            vertexCriteria = (VertexCriteria) super.parent.criteria.get(super.parent.criteria.size() - 1);
            return super.parent;
        }

        @Override
        public VertexCriteria vertex(String alias, String... labels) {
            return vertex(null, alias, labels);
        }

        @Override
        public Direction getDirection() {
            return direction;
        }

        @Override
        public VertexCriteria getVertex() {
            return vertexCriteria;
        }

        /**
         * Compares the direction enum by identity and all other fields by value, including the
         * linked vertex.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            EdgeCriteriaImpl that = (EdgeCriteriaImpl) o;
            return direction == that.direction && Objects.equals(getAlias(), that.getAlias()) &&
                    Objects.equals(getLabels(), that.getLabels()) && Objects.equals(length, that.length) &&
                    Objects.equals(properties, that.properties) && Objects.equals(vertexCriteria, that.vertexCriteria);
        }

        @Override
        public int hashCode() {
            return Objects.hash(direction, getAlias(), getLabels(), length, properties, vertexCriteria);
        }

        @Override
        public String toString() {
            return "EdgeCriteriaImpl{" +
                    "direction=" + direction +
                    ", vertexCriteria=" + vertexCriteria +
                    '}';
        }
    }

    /**
     * Two criteria are equal when their entry lists match element by element in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Criteria criteria1 = (Criteria) o;
        return Objects.equals(criteria, criteria1.criteria);
    }

    @Override
    public int hashCode() {
        return Objects.hash(criteria);
    }

    @Override
    public String toString() {
        return "Criteria{" +
                "criteria=" + criteria +
                '}';
    }
}
