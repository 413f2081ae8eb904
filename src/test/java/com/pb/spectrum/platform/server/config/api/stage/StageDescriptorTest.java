/*
 * Checks StageDescriptor: default option values kept per server with one server as the default,
 * when a stage counts as configurable, and equivalence by stage interface. It also reads a
 * DataSchema from a "schema.xml" resource in the test's package. The schema is then copied deeply,
 * rebuilt in another table order, cut to a subset and merged into an empty schema.
 */
package com.pb.spectrum.platform.server.config.api.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.dcg.stage.metadata.Option;
import com.g1.dcg.stage.metadata.StageInterface;
import com.pb.spectrum.platform.server.common.remote.RemoteServer;
import com.pb.spectrum.platform.server.common.remote.ServerDefinition;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class StageDescriptorTest {

    /**
     * Returns a new server object on every call, so the look-ups below only succeed if servers
     * match by value.
     */
    private static ServerDefinition server(String id) {
        return new RemoteServer(id, "server " + id, "localhost", 0, false, null, null);
    }

    @Test
    public void serverDefaultsAreKeptPerServerAndOneIsTheDefault() {
        StageDescriptor descriptor = new StageDescriptor(new StageMetadata("Read from File"));
        descriptor.addServerStageDefaults(new ServerStageDefaults(server("a"), Collections.singletonMap("delimiter", ",")));
        // Defaults for a server already present replace its earlier ones: "a" is added twice, yet
        // there are two entries and its delimiter is ";".
        descriptor.addServerStageDefaults(Arrays.asList(new ServerStageDefaults(server("b"), Collections.singletonMap("delimiter", "|")),
                new ServerStageDefaults(server("a"), Collections.singletonMap("delimiter", ";"))));

        assertEquals(2, descriptor.sizeOfServerStageDefaults());
        // The first server added becomes the default, and getOptionValues reads that server's
        // values.
        assertEquals("a", descriptor.getServerId());
        assertEquals(";", descriptor.getOptionValues().get("delimiter"));

        descriptor.makeDefault("b");
        assertEquals("b", descriptor.getServerId());
        assertEquals("|", descriptor.getOptionValues().get("delimiter"));
        // An unknown id leaves the default unchanged.
        descriptor.makeDefault("unknown");
        assertEquals("b", descriptor.getServerId());

        assertTrue(descriptor.containsServer(server("a")));
        assertFalse(descriptor.containsServer(server("c")));
        // A null server is reported as contained.
        assertTrue(descriptor.containsServer(null));
        // Removing the default server passes the default role to the remaining server, "a".
        descriptor.removeServerStageDefaults(server("b"));
        assertFalse(descriptor.containsServer(server("b")));
        assertEquals("a", descriptor.getServerId());
    }

    @Test
    public void configurableWhenItHasSettingsOrOptionsAndIsNoService() {
        StageInterface options = new StageInterface();
        options.setOptions(Collections.singletonList(new Option("delimiter", "string", ",")));
        StageDescriptor descriptor = new StageDescriptor(new StageMetadata("Read from File"));
        // With neither a stage interface with options nor a settings class, the stage is not
        // configurable.
        assertFalse(descriptor.isConfigurable());
        descriptor.setStageInterface(options);
        assertTrue(descriptor.isConfigurable());
        // Marking the stage as a service makes it not configurable even though it has options.
        descriptor.setService(true);
        assertFalse(descriptor.isConfigurable());
        // An empty option list counts as having no options, even when the stage is not a service.
        descriptor.getStageInterface().setOptions(Collections.emptyList());
        descriptor.setService(false);
        assertFalse(descriptor.isConfigurable());
        StageMetadata withSettings = new StageMetadata("Read from File");
        // A settings class name padded with spaces still makes the stage configurable.
        withSettings.setSettingsClassname(" com.example.Settings ");
        assertTrue(new StageDescriptor(withSettings).isConfigurable());
        // The stage named "child_record_iterator" is not configurable even with a settings class.
        withSettings.setName("child_record_iterator");
        assertFalse(new StageDescriptor(withSettings).isConfigurable());

        StageDescriptor same = new StageDescriptor(new StageMetadata("Other"));
        same.setStageInterface(options);
        StageInterface otherType = new StageInterface();
        otherType.setOptions(Collections.singletonList(new Option("delimiter", "integer", ",")));
        StageDescriptor different = new StageDescriptor(new StageMetadata("Other"));
        different.setStageInterface(otherType);
        descriptor.setStageInterface(options);
        // Equivalence ignores the stage name ("Read from File" against "Other") and compares the
        // interfaces; changing one option's type from string to integer breaks it.
        assertTrue(descriptor.checkEquivalent(same));
        assertFalse(descriptor.checkEquivalent(different));
    }

    @Test
    public void dataSchemaIsReadCopiedAndMerged() {
        DataSchema schema = new DataSchema(getClass().getResourceAsStream("schema.xml"));
        assertEquals("stage", schema.getName());
        assertEquals(Arrays.asList("customer", "address"), schema.getTablenames());

        DataSchema copy = new DataSchema(schema);
        assertEquals(schema.getTablenames(), copy.getTablenames());
        // The copy holds its own table objects, and its foreign key points at the copy's customer
        // table, not at the source's.
        assertNotSame(schema.getDatabase().findTable("address"), copy.getDatabase().findTable("address"));
        assertSame(copy.getDatabase().findTable("customer"),
                copy.getDatabase().findTable("address").getForeignKeys()[0].getForeignTable());
        assertEquals("customer_name", copy.getDatabase().findTable("customer").getIndex(0).getName());
        // Listing address before customer still links the foreign key to the new customer table,
        // so keys are resolved regardless of table order.
        DataSchema addressFirst = new DataSchema(schema.newInstance(Arrays.asList("address", "customer")));
        assertSame(addressFirst.getDatabase().findTable("customer"),
                addressFirst.getDatabase().findTable("address").getForeignKeys()[0].getForeignTable());

        // newInstance keeps only the named tables; merging them into an empty schema adds exactly
        // those tables.
        DataSchema customers = schema.newInstance(Collections.singletonList("customer"));
        assertEquals(Collections.singletonList("customer"), customers.getTablenames());
        DataSchema other = new DataSchema();
        other.merge(customers);
        assertEquals(Collections.singletonList("customer"), other.getTablenames());
        try {
            // A table the schema lacks is rejected with exactly this message.
            schema.newInstance(Collections.singletonList("orders"));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Unknown table orders", expected.getMessage());
        }
    }
}
