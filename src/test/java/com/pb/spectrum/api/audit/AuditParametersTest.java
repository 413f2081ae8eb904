/*
 * Exercises the FilterParameters factories. Dates come in as fourteen-digit text, and filters as
 * "field:v1,v2" strings that are split into a field-to-values map. Wildcard filters go into a
 * separate map, and additional filters are single key:value pairs. Bad input surfaces as a
 * ParseException with a fixed message.
 */
package com.pb.spectrum.api.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pb.spectrum.api.audit.query.FilterParameters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;

/** Audit log filters parsed from text. */
public class AuditParametersTest {

    @Test
    public void filterParsedFromFieldValuesAndDates() throws Exception {
        // The digits read as month, day, year, hour, minute and second, so 01 02 2020 10 15 00
        // becomes 2020-01-02 10:15:00 in the default time zone, which the formatter below also
        // uses.
        FilterParameters filter = FilterParameters.fieldsFilter("01022020101500", "12312020235959",
                Collections.singletonList("user:alice,bob"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals("2020-01-02 10:15:00", format.format(filter.getStartTime()));
        assertEquals("2020-12-31 23:59:59", format.format(filter.getEndTime()));
        // The comma splits the values into a set under the one field name.
        assertEquals(Collections.singletonMap("user", new HashSet<>(Arrays.asList("alice", "bob"))), filter.getFilterBy());
    }

    @Test
    public void fieldWithoutValuesMatchesEmptyOrNullAndDatesDefault() throws Exception {
        // A field with no colon and a field with a colon but nothing after it are read the same
        // way.
        FilterParameters filter = FilterParameters.fieldsFilterWild(null, null, Arrays.asList("status", "user:"),
                Collections.singletonList("name:job*"));
        // No values means the field must be empty or null, so the set holds both the empty string
        // and null.
        assertEquals(new HashSet<>(Arrays.asList("", null)), filter.getFilterBy().get("status"));
        assertEquals(new HashSet<>(Arrays.asList("", null)), filter.getFilterBy().get("user"));
        assertEquals(Collections.singleton("job*"), filter.getFilterByWild().get("name"));
        // A null start time falls back to the epoch, 0 milliseconds.
        assertEquals(0, filter.getStartTime().getTime());
    }

    @Test
    public void malformedFiltersAndDatesAreRefused() throws Exception {
        try {
            // A colon with nothing before it gives no field name.
            FilterParameters.fieldsFilter(null, null, Collections.singletonList(":"));
            fail();
        } catch (ParseException e) {
            assertEquals("Filter doesn't include field name", e.getMessage());
        }
        try {
            // Only the second additional entry lacks a colon, and that one bad entry rejects the
            // whole list.
            FilterParameters.fieldsFilterWildWithAdditional(null, null, Collections.<String>emptyList(),
                    Collections.<String>emptyList(), Arrays.asList("host:h1", "port"));
            fail();
        } catch (ParseException e) {
            assertEquals("Additional Filter doesn't include key and value", e.getMessage());
        }
        try {
            // Dash-separated text does not fit the fourteen-digit form, and the message is the one
            // DateFormat.parse gives.
            FilterParameters.fieldsFilter("2020-01-02", null, Collections.<String>emptyList());
            fail();
        } catch (ParseException e) {
            assertEquals("Unparseable date: \"2020-01-02\"", e.getMessage());
        }
        Map<String, String> additional = FilterParameters.fieldsFilterWildWithAdditional(null, null,
                Collections.<String>emptyList(), Collections.<String>emptyList(), Arrays.asList("host:h1")).getFilterByAdditional();
        assertEquals(Collections.singletonMap("host", "h1"), additional);
    }
}
