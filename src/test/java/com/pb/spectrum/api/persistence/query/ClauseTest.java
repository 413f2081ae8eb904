package com.pb.spectrum.api.persistence.query;

import static com.pb.spectrum.api.persistence.query.BaseStatementBuilder.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** Persistence filters: the clause forms, nesting and the counting of bind markers. */
public class ClauseTest {

    @Test
    public void filterTreePrintsAndCountsItsBindMarkers() {
        Clause clause = and(eq("a", 1), or(lt("b", 2), like("c", "x%")), in("d", bindMarker(), bindMarker()));
        assertEquals("(a = 1 AND (b < 2 OR c LIKE x%) AND d IN [?, ?])", clause.toString());
        assertEquals(2, clause.getBindMarkerCount());
    }

    @Test
    public void eachOperatorHasItsForm() {
        assertEquals("(a <> 1 OR a <= 2 OR a > 3 OR a >= 4 OR a NOT LIKE x OR a =~ y.* OR a NOT IN [1, 2] OR a = null OR a <> null)",
                or(neq("a", 1), lte("a", 2), gt("a", 3), gte("a", 4), notLike("a", "x"), regex("a", "y.*"),
                        notin("a", 1, 2), isNull("a"), isNotNull("a")).toString());
        assertEquals("a between 1 and 5", between("a", 1, 5).toString());
        assertEquals("a not between 1 and 5", notBetween("a", 1, 5).toString());
        assertEquals("a LIKE x%", like("a", value("x%")).toString());
        assertEquals(true, ((Clause.ExistsClause) notExists("a")).isNot());
    }

    @Test
    public void bindMarkersAreCountedWhereverTheyStand() {
        assertEquals(1, eq("a", bindMarker()).getBindMarkerCount());
        assertEquals(0, eq("a", "?").getBindMarkerCount());
        assertEquals(2, between("a", bindMarker(), bindMarker()).getBindMarkerCount());
        assertEquals(1, notBetween("a", 1, bindMarker()).getBindMarkerCount());
        assertEquals(1, like("a", value(bindMarker())).getBindMarkerCount());
        assertEquals(1, regex("a", bindMarker()).getBindMarkerCount());
        assertEquals(1, in("a", 1, bindMarker()).getBindMarkerCount());
        assertEquals(0, exists("a").getBindMarkerCount());
        Clause nested = and(contains("tags", eq("name", bindMarker())), notContainsText("text", value(bindMarker())),
                or(gte("b", bindMarker()), and(lt("c", bindMarker()))));
        assertEquals(4, nested.getBindMarkerCount());
    }

    @Test
    public void compositeClausesGrow() {
        Clause.CompositeClause and = and(eq("a", 1));
        and.addClause(eq("b", bindMarker()));
        assertEquals("(a = 1 AND b = ?)", and.toString());
        assertEquals(1, and.getBindMarkerCount());
        assertEquals("()", or().toString());
    }

    @Test
    public void likeAndRegexTakeOnlyTextOrMarkers() {
        try {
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
