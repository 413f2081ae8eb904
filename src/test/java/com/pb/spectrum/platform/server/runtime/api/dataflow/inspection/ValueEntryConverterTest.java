/*
 * Checks that ValueEntryConverter turns a DefaultDataMap into a tree of typed entries, with one
 * entry class per value type and with nested maps and lists becoming DataMapEntry and ListEntry.
 * The tree must marshal through JAXB and read back with the same values. The remaining tests check
 * a JAXB round trip of InspectionInfo, the handling of null, empty and unsupported input, and the
 * seconds written by the time adapters.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pb.spectrum.api.datetime.Date;
import com.pb.spectrum.api.datetime.DateTime;
import com.pb.spectrum.api.datetime.Time;
import com.pb.spectrum.platform.server.common.data.DefaultDataMap;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class ValueEntryConverterTest {

    @Test
    public void dataMapBecomesAnEntryTreeThatMarshalsAndGivesItsValuesBack() throws Exception {
        DefaultDataMap address = new DefaultDataMap();
        address.put("City", "Troy");
        DefaultDataMap record = new DefaultDataMap();
        record.put("Name", "Ann");
        record.put("Age", 42);
        record.put("Id", 7L);
        record.put("Score", 1.5d);
        record.put("Ratio", 0.25f);
        record.put("Active", Boolean.TRUE);
        record.put("Balance", new BigDecimal("1234.50"));
        record.put("Born", new Date(LocalDate.of(1980, 5, 17)));
        record.put("Opens", new Time(LocalTime.of(9, 30)));
        record.put("Since", new DateTime(LocalDateTime.of(2020, 1, 2, 3, 4, 5)));
        record.put("Phones", Arrays.asList("555-1", "555-2"));
        // A nested map, so the converter must recurse.
        record.put("Address", address);

        DataMapEntry entry = (DataMapEntry) new ValueEntryConverter().convert(record);

        // A LinkedHashMap keeps getEntries' order, and the expected class list follows the order
        // the record was filled in, so entries must come out in that order.
        Map<String, Class<?>> types = new LinkedHashMap<>();
        for (DataEntry dataEntry : entry.getEntries()) {
            types.put(dataEntry.getName(), dataEntry.getValue().getClass());
        }
        assertEquals(Arrays.asList(StringValueEntry.class, IntegerValueEntry.class, LongValueEntry.class,
                DoubleValueEntry.class, FloatValueEntry.class, BooleanValueEntry.class, BigDecimalValueEntry.class,
                DateValueEntry.class, TimeValueEntry.class, DateTimeValueEntry.class, ListEntry.class, DataMapEntry.class),
                Arrays.asList(types.values().toArray()));
        // Both sides are sorted through TreeMap and compared as text, so key order is ignored
        // while values, including the nested map, the list and the scale of 1234.50, must match.
        assertEquals(new TreeMap<>(record).toString(), new TreeMap<>((Map<?, ?>) entry.value()).toString());

        JAXBContext context = JAXBContext.newInstance(DataMapEntry.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(entry, xml);
        // Dates and date-times are written as ISO text inside their own value elements.
        assertTrue(xml.toString(), xml.toString().contains("<dateValue><value>1980-05-17</value></dateValue>"));
        assertTrue(xml.toString(), xml.toString().contains("<dateTimeValue><value>2020-01-02T03:04:05</value></dateTimeValue>"));
        DataMapEntry read = (DataMapEntry) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals(new TreeMap<>(record).toString(), new TreeMap<>((Map<?, ?>) read.value()).toString());
    }

    @Test
    public void inspectionInfoGivesItsPreviewPathBack() {
        StringWriter xml = new StringWriter();
        // The preview path must survive a marshal and unmarshal through the JAXB convenience
        // class; the second constructor argument is left null.
        JAXB.marshal(new InspectionInfo("preview/Flow1.df", null), xml);
        assertEquals("preview/Flow1.df", JAXB.unmarshal(new StringReader(xml.toString()), InspectionInfo.class).getPreviewPath());
    }

    @Test
    public void nullAndUnsupportedValues() {
        ValueEntryConverter converter = new ValueEntryConverter();
        // A null value converts to null rather than to an entry.
        assertNull(converter.convert(null));
        // An empty map converts to an entry whose value is an empty map.
        assertEquals(new HashMap<>(), converter.convert(new DefaultDataMap()).value());
        try {
            // A StringBuilder has no entry type, so conversion throws with the value's text in the
            // message.
            converter.convert(new StringBuilder("x"));
            fail();
        } catch (UnsupportedOperationException expected) {
            assertEquals("Unable to convert value [x] to ValueEntry", expected.getMessage());
        }
    }

    @Test
    public void zeroSecondsAreWrittenSoTheTextIsXsTimeAndDateTime() throws Exception {
        // LocalTime and LocalDateTime drop zero seconds in toString, giving "09:30"; the adapters
        // must write ":00" so the text is a valid xs:time and xs:dateTime.
        assertEquals("09:30:00", new com.pb.spectrum.api.datetime.jaxb.TimeXmlAdapter().marshal(new Time(LocalTime.of(9, 30))));
        assertEquals("2020-01-02T03:04:00", new com.pb.spectrum.api.datetime.jaxb.DateTimeXmlAdapter()
                .marshal(new DateTime(LocalDateTime.of(2020, 1, 2, 3, 4))));
    }
}
