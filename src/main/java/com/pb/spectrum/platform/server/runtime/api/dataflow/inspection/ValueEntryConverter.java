/*
 * Turns an arbitrary runtime value into a tree of ValueEntry objects. The public convert checks
 * the value's class and hands it to a private overload. The list and DataMap overloads call back
 * into the public convert for every element, so nested structures are converted depth first. Each
 * scalar becomes one wrapper entry, null stays null, and any other type is rejected with an
 * exception.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.inspection;

import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.api.datetime.Date;
import com.pb.spectrum.api.datetime.DateTime;
import com.pb.spectrum.api.datetime.Time;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ValueEntryConverter {

    /**
     * The class checks run in a fixed order and the first match wins. Each branch casts before
     * calling, so Java picks the private overload at compile time from the cast type, and a new
     * type needs both a branch here and an overload. A null value returns null rather than an
     * entry, so a null list element or map value becomes a null item.
     */
    public ValueEntry convert(Object value) {
        if (value == null) {
            return null;
        }
        // DataMap and List are matched by assignability, so any implementation or subclass is
        // taken.
        if (DataMap.class.isAssignableFrom(value.getClass())) {
            return convert((DataMap) value);
        }
        if (List.class.isAssignableFrom(value.getClass())) {
            return convert((List) value);
        }
        if (String.class.isAssignableFrom(value.getClass())) {
            return convert((String) value);
        }
        if (Integer.class.isAssignableFrom(value.getClass())) {
            return convert((Integer) value);
        }
        if (Long.class.isAssignableFrom(value.getClass())) {
            return convert((Long) value);
        }
        if (Double.class.isAssignableFrom(value.getClass())) {
            return convert((Double) value);
        }
        if (Float.class.isAssignableFrom(value.getClass())) {
            return convert((Float) value);
        }
        if (Boolean.class.isAssignableFrom(value.getClass())) {
            return convert((Boolean) value);
        }
        if (BigDecimal.class.isAssignableFrom(value.getClass())) {
            return convert((BigDecimal) value);
        }
        if (DateTime.class.isAssignableFrom(value.getClass())) {
            return convert((DateTime) value);
        }
        if (Date.class.isAssignableFrom(value.getClass())) {
            return convert((Date) value);
        }
        if (Time.class.isAssignableFrom(value.getClass())) {
            return convert((Time) value);
        }
        // Any class not matched above, such as a Character, ends here, and the message embeds the
        // value's toString.
        throw new UnsupportedOperationException("Unable to convert value [" + value + "] to ValueEntry");
    }

    /**
     * Items keep the list's iteration order and each one goes through the public dispatcher, so a
     * list of lists gives a ListEntry whose items are ListEntry objects.
     */
    private ValueEntry convert(List values) {
        List<ValueEntry> items = new ArrayList<>();
        for (Object value : values) {
            items.add(convert(value));
        }
        ListEntry listEntry = new ListEntry();
        listEntry.setItems(items);
        return listEntry;
    }

    /**
     * Each key becomes a named DataEntry in the order keySet yields the keys, and its value is
     * looked up per key and converted recursively.
     */
    private ValueEntry convert(DataMap value) {
        List<DataEntry> dataEntries = new ArrayList<>();
        for (String key : value.keySet()) {
            DataEntry dataEntry = new DataEntry();
            dataEntry.setName(key);
            dataEntry.setValue(convert(value.get(key)));
            dataEntries.add(dataEntry);
        }
        DataMapEntry dataMapEntry = new DataMapEntry();
        dataMapEntry.setEntries(dataEntries);
        return dataMapEntry;
    }

    private ValueEntry convert(String value) {
        return new StringValueEntry(value);
    }

    private ValueEntry convert(Integer value) {
        return new IntegerValueEntry(value);
    }

    private ValueEntry convert(Long value) {
        return new LongValueEntry(value);
    }

    private ValueEntry convert(Double value) {
        return new DoubleValueEntry(value);
    }

    private ValueEntry convert(Float value) {
        return new FloatValueEntry(value);
    }

    private ValueEntry convert(Boolean value) {
        return new BooleanValueEntry(value);
    }

    private ValueEntry convert(BigDecimal value) {
        return new BigDecimalValueEntry(value);
    }

    private ValueEntry convert(DateTime value) {
        return new DateTimeValueEntry(value);
    }

    private ValueEntry convert(Date value) {
        return new DateValueEntry(value);
    }

    private ValueEntry convert(Time value) {
        return new TimeValueEntry(value);
    }
}
