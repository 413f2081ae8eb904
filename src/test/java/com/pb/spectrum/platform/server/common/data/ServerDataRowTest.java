/*
 * Checks that a ServerDataRow reads and writes straight through to the DataMap it wraps, and that
 * it keeps child rows apart from its plain columns. It also checks that DataMapUtil hands back the
 * wrapped map itself, how StatusConverter.DEFAULT maps status codes, and how a
 * MessageProcessingException becomes an error Message. Each test builds its own objects, so no
 * state is shared between tests.
 */
package com.pb.spectrum.platform.server.common.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.dcg.message.DataRow;
import com.g1.dcg.message.Message;
import com.g1.dcg.message.MessageProcessingException;
import com.g1.dcg.message.StatusConverter;
import com.g1.dcg.stage.DataMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** A DataMap seen as a DataRow, its children through DataMapUtil, status codes and error messages. */
public class ServerDataRowTest {

    @Test
    public void rowReadsAndWritesItsMapAndChildrenRoundTrip() {
        DataMap map = new DefaultDataMapFactory().create();
        map.put("Name", "Ann");
        // The row works on this map itself: a set on the row shows up in map, as the next
        // assertion checks.
        ServerDataRow row = new ServerDataRow(map);
        row.set("City", "Troy");
        assertEquals("Troy", map.get("City"));
        assertEquals("Ann", row.get("Name"));
        // A column that was never set reads back as the empty string, yet isNull reports it as
        // null, so only isNull tells a missing value from a blank one.
        assertEquals("", row.get("Zip"));
        assertTrue(row.isNull("Zip"));
        // Columns come back in insertion order, Name before City.
        assertArrayEquals(new String[] {"Name", "City"}, row.getColumnNames());
        assertEquals("City", row.getColumns()[1].getName());
        assertArrayEquals(new String[] {"Ann", "Troy"}, row.getValues());

        ServerDataRow child = new ServerDataRow();
        child.set("Phone", "555");
        // Adding a child must leave getColumnNames and getValues unchanged, so the child list
        // never shows up as a column.
        row.addChild("Phones", child);
        assertEquals(Collections.singleton("Phones"), row.listChildNames());
        assertArrayEquals(new String[] {"Name", "City"}, row.getColumnNames());
        assertArrayEquals(new String[] {"Ann", "Troy"}, row.getValues());
        ServerDataRow merged = new ServerDataRow();
        // merge copies the plain columns of row into the empty row.
        merged.merge(row);
        assertEquals("Troy", merged.get("City"));
        List children = row.getChildren("Phones");
        assertEquals("555", ((DataRow) children.get(0)).get("Phone"));
        // create returns the very map the row wraps, and createRows followed by createMaps gives
        // back an equal list.
        assertSame(map, DataMapUtil.create(row));
        assertEquals(Arrays.asList(map), DataMapUtil.createMaps(DataMapUtil.createRows(Arrays.asList(map))));
        // An unknown child name gives null, while asking for a plain column as children throws
        // IllegalArgumentException, as checked below.
        assertNull(row.getChildren("None"));
        try {
            // Reading a column by position is unsupported on this row and must throw.
            row.get(0);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            row.getChildren("Name");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void statusCodesConvertAndUnknownOnesAreDescribed() {
        ServerDataRow row = new ServerDataRow();
        // Empty and S both map to null, while E and F both map to F.
        assertNull(StatusConverter.DEFAULT.convertStatus(row, ""));
        assertNull(StatusConverter.DEFAULT.convertStatus(row, "S"));
        assertEquals("F", StatusConverter.DEFAULT.convertStatus(row, "E"));
        assertEquals("F", StatusConverter.DEFAULT.convertStatus(row, "F"));
        // A null code also gives null and, as the next line checks, writes no description.
        assertNull(StatusConverter.DEFAULT.convertStatus(row, null));
        assertTrue(row.isNull("Status.Description"));
        // An unknown code such as X becomes F and sets Status.Description to name the bad code.
        assertEquals("F", StatusConverter.DEFAULT.convertStatus(row, "X"));
        assertEquals("Invalid Status Code=X", row.get("Status.Description"));
    }

    @Test
    public void exceptionBecomesErrorMessageWithCauseMessageFirst() {
        // When the exception has a cause, the Message's error is the cause's text, inner, and not
        // outer; without a cause it is the exception's own message.
        Message fromCause = new MessageProcessingException("outer", new IllegalStateException("inner")).toMessage();
        assertEquals("inner", fromCause.getError());
        assertTrue(MessageProcessingException.isErrorMessage(fromCause));
        assertEquals("outer", new MessageProcessingException("outer").toMessage().getError());
        // An exception built from an error Message takes that Message's error text as its message.
        assertEquals("inner", new MessageProcessingException(fromCause).getMessage());
        // A plain Message is not an error message, and null is accepted and also gives false.
        assertFalse(MessageProcessingException.isErrorMessage(new Message()));
        assertFalse(MessageProcessingException.isErrorMessage(null));
    }
}
