/*
 * Checks the graph query builders. Criteria.match starts a chain, each vertex or relatesTo call
 * appends an element in call order, and property calls attach to the element added last. Operators
 * build a WHERE tree, Results and OrderBy describe what is returned and sorted, and
 * WriteStatements wraps a delete in a foreach. The tests read every value back through getters and
 * toString.
 */
package com.pb.spectrum.api.persistence.graph.query;

import static com.pb.spectrum.api.persistence.graph.query.Operands.field;
import static com.pb.spectrum.api.persistence.graph.query.Operands.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.pb.spectrum.api.persistence.graph.Direction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** A graph pattern with its WHERE, RETURN, ORDER BY and write statements; properties on the wrong element are refused. */
public class GraphQueryTest {

    @Test
    public void patternWhereReturnOrderAndDeleteHoldWhatWasGiven() {
        // vertexProperties here lands on s, the element added just before it, not on d.
        Criteria criteria = (Criteria) Criteria.match("d", "Dataflow")
                .relatesTo(Direction.OUTGOING, "r", "USES")
                .vertex("s", "Stage").vertexProperties(new Property("name", "Read"));
        // There is one entry per call to match, relatesTo and vertex: vertex d, edge r, vertex s.
        List<ElementCriteria> parts = criteria.getCriteria();
        assertEquals(3, parts.size());
        assertEquals(Arrays.asList("d", "r", "s"), Arrays.asList(parts.get(0).getAlias(), parts.get(1).getAlias(), parts.get(2).getAlias()));
        assertEquals(ElementCriteria.Type.Edge, parts.get(1).getType());
        assertEquals(Direction.OUTGOING, ((EdgeCriteria) parts.get(1)).getDirection());
        assertEquals(Collections.singleton("Stage"), parts.get(2).getLabels());
        assertEquals(Collections.singletonMap("name", "Read"), parts.get(2).getProperties());
        // An element given no properties reports null, not an empty map.
        assertNull(parts.get(0).getProperties());

        // and takes any number of operators, and the cast exposes its comparator and its children.
        Operator.CompositeOperator where = (Operator.CompositeOperator) Operators.and(
                Operators.eq(field("d", "name"), value("flow1")),
                Operators.in(field("s", "type"), value(Arrays.asList("a", "b"))),
                Operators.contains(field("d", "name"), "flo"),
                Operators.isNull(field("d", "deleted")));
        assertEquals("AND", where.getComparator());
        // Field references print as alias.field, a collection value prints as a list, and isNull
        // gives a FieldOperator that carries no value.
        assertEquals("[ComparisonOperator{leftSide='d.name', operator='=', value=flow1}, "
                + "ComparisonOperator{leftSide='s.type', operator='IN', value=[a, b]}, "
                + "ComparisonOperator{leftSide='d.name', operator='CONTAINS', value=flo}, "
                + "FieldOperator{field=d.deleted, operator='IS NULL'}]", where.getOperators().toString());

        // as sets the name the result is returned under.
        Results.FieldResult name = (Results.FieldResult) Results.field("d", "name").as("n");
        Results.AggregateResult count = (Results.AggregateResult) Results.count(Operands.alias("s")).as("stages");
        assertEquals(Arrays.asList("d", "name", "n"), Arrays.asList(name.getAlias(), name.getFieldName(), name.getAs()));
        assertEquals(Results.CalculationType.COUNT, count.getCalculationType());
        // A freshly built alias("s") equals the stored one, so aliases compare by value.
        assertEquals(Operands.alias("s"), count.getOperand());
        assertEquals("stages", count.getAs());

        OrderBy order = OrderBy.orderBy(field("d", "name"));
        assertEquals(field("d", "name"), order.getField());
        // With no direction given, ordering is ascending.
        assertEquals(true, order.isAscending());

        // The delete is run for each element of ${rows}, bound as row; the true passed to delete
        // is what isDetach reads back.
        WriteStatements.ForeachStatement foreach = WriteStatements.foreach("${rows}", "row",
                WriteStatements.delete(true, Results.alias("d")));
        WriteStatements.DeleteStatement delete = (WriteStatements.DeleteStatement) foreach.getStatement();
        assertEquals("${rows}", foreach.getCollection());
        assertEquals(true, delete.isDetach());
        assertEquals(Collections.singleton(Results.alias("d")), delete.getResults());
    }

    @Test
    public void vertexKeepsTheIdItMatches() {
        // The overload that takes a number keeps it as the id of the third element, after d and r,
        // so here it is 7.
        Criteria criteria = (Criteria) Criteria.match("d").relatesTo(Direction.OUTGOING, "r").vertex(7L, "s");
        assertEquals(Long.valueOf(7), ((VertexCriteria) criteria.getCriteria().get(2)).getId());
    }

    @Test
    public void propertiesGoOnlyOnTheElementOfTheirKind() {
        try {
            ((Criteria) Criteria.match("d").relatesTo(Direction.BOTH, "r")).vertexProperties(new Property("k", 1));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Expected vertex criteria, but found Edge", e.getMessage());
        }
        try {
            ((Criteria) Criteria.match("d")).edgeProperties(new Property("k", 1));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Expected edge criteria, but found Vertex", e.getMessage());
        }
    }
}
