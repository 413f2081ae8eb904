/*
 * Checks that an EntityType's children report their parent's name. It also checks that a second
 * child with a name already present is ignored, and that a copy's children report the copy as
 * their parent.
 */
package com.pb.spectrum.platform.server.config.api.metadata.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The tree of entity types: children and the parents they name. */
public class EntityTypeTest {

    private static EntityType type(String name) {
        EntityType type = new EntityType();
        type.setName(name);
        return type;
    }

    @Test
    public void childrenKnowTheirParent() {
        EntityType source = type("Source");
        EntityType table = type("Table");
        source.addChild(table);
        // A second child named "Table" is dropped, leaving two children.
        source.addChild(type("Table"));
        source.addChild(type("View"));

        // A new "View" compares equal to the stored one, so child equality goes by value.
        assertEquals(Arrays.asList(table, type("View")), source.getChildren());
        assertTrue(source.hasChild("View"));
        // A root type reports null for its parents, not an empty list.
        assertNull(source.getAllParents());
        assertEquals(Collections.singletonList("Source"), table.getAllParents());

        EntityType copy = new EntityType(source);
        assertEquals(Collections.singletonList("Source"), copy.getChildren().get(0).getAllParents());
        copy.setName("Copy");
        // After the copy is renamed, its children report "Copy", so each child follows its
        // parent's current name.
        assertEquals(Collections.singletonList("Copy"), copy.getChildren().get(1).getAllParents());
    }
}
