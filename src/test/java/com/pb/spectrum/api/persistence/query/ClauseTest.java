/*
 * Checks clauses built through the static helpers of BaseStatementBuilder. It covers how nested
 * and, or, comparison and in clauses print, how bind markers are counted through the tree, and
 * which values like and regex refuse.
 */
package com.pb.spectrum.api.persistence.query;

import static com.pb.spectrum.api.persistence.query.BaseStatementBuilder.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Persistence filters: nesting, the counting of bind markers and the values a clause refuses. */
public class ClauseTest {

    @Test
    public void filterTreePrintsAndCountsItsBindMarkers() {
        Clause clause = and(eq("a", 1), or(lt("b", 2), like("c", "x%")), in("d", bindMarker(), bindMarker()));
        // Each composite is wrapped in parentheses, values print unquoted, and each bind marker
        // prints as ?.
        assertEquals("(a = 1 AND (b < 2 OR c LIKE x%) AND d IN [?, ?])", clause.toString());
        // Both markers sit inside the in clause, so the count reaches into its values as well as
        // into nested composites.
        assertEquals(2, clause.getBindMarkerCount());
    }

    @Test
    public void compositeClausesGrow() {
        Clause.CompositeClause and = and(eq("a", 1));
        // A clause added after building shows up in both the text and the marker count.
        and.addClause(eq("b", bindMarker()));
        assertEquals("(a = 1 AND b = ?)", and.toString());
        assertEquals(1, and.getBindMarkerCount());
        // An or with no children still prints its parentheses.
        assertEquals("()", or().toString());
    }

    @Test
    public void likeAndRegexTakeOnlyTextOrMarkers() {
        try {
            // A number is refused for like with an IllegalArgumentException, and a wrapped
            // value(5) is refused the same way by regex.
            like("a", 5);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid value for 'like' clause", e.getMessage());
        }
        try {
            regex("a", value(5));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid value for 'regex' clause", e.getMessage());
        }
    }
}
