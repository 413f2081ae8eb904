/*
 * Round-trips a DataMap through Hessian 2 in memory; the map holds a string, an integer, a list
 * with a nested DataMap, and a FieldDefinition. A FieldDefinition array is written after it in the
 * same stream. An ExtensibleSerializerFactory combining DataMapSerializerFactory and
 * FieldSerializerFactory is set on both the output and the input, so the same factories write and
 * read these types.
 */
package com.pb.spectrum.platform.server.common.hessian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;
import com.g1.dcg.stage.DataMap;
import com.pb.spectrum.platform.server.common.data.DefaultDataMap;
import com.pb.spectrum.platform.server.common.data.DefaultDataMapFactory;
import com.pb.spectrum.platform.server.config.api.dataflow.ConcreteFieldTypeDefinition;
import com.pb.spectrum.platform.server.config.api.dataflow.FieldDefinition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Records and field definitions through a Hessian stream with the platform's serializer factories. */
public class HessianSerializationTest
{
    @Test
    public void dataMapAndFieldDefinitionMakeTheRoundTrip() throws Exception
    {
        DataMapSerializerFactory dataMaps = new DataMapSerializerFactory();
        // This factory supplies the maps made on reading, which is why the nested map comes back
        // as a DefaultDataMap.
        dataMaps.setDataMapFactory(new DefaultDataMapFactory());
        ExtensibleSerializerFactory factory = new ExtensibleSerializerFactory();
        factory.setSerializerFactories(Arrays.asList(dataMaps, new FieldSerializerFactory()));

        FieldDefinition field = new FieldDefinition();
        field.setId("f1");
        field.setName("City");
        field.setType(new ConcreteFieldTypeDefinition("string"));
        field.setRequired(true);
        DataMap child = new DefaultDataMap();
        child.put("Line", "1 Main St");
        DataMap record = new DefaultDataMap();
        record.put("Name", "Ann");
        record.put("Count", 3);
        // A mixed list, a map followed by a string, so that a map nested inside a collection is
        // covered.
        record.put("Lines", new ArrayList<Object>(Arrays.asList(child, "2nd")));
        record.put("Field", field);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Hessian2Output out = new Hessian2Output(bytes);
        out.setSerializerFactory(factory);
        out.writeObject(record);
        out.writeObject(new FieldDefinition[] {field});
        // close flushes the buffered Hessian output into bytes before they are read back.
        out.close();
        Hessian2Input in = new Hessian2Input(new ByteArrayInputStream(bytes.toByteArray()));
        in.setSerializerFactory(factory);
        DataMap back = (DataMap) in.readObject();
        assertEquals(record, back);
        // Equality alone would not show the nested map's class, so the class is checked
        // separately.
        assertTrue(((List<?>) back.get("Lines")).get(0) instanceof DefaultDataMap);
        // Objects are read back in write order, so the array is the second readObject.
        assertEquals(Arrays.asList(field), Arrays.asList((Object[]) in.readObject()));
    }
}
