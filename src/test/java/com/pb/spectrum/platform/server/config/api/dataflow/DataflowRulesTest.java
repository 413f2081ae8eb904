/*
 * Checks how a DataflowOption translates a value given under its dataflow-level name into stage
 * option values for the stages it targets. A target names either a stage id, or, through a
 * groupTarget element in XML, a stage name. The second test checks when list field types count as
 * equivalent, how their type names read and that cloning copies them deeply.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.g1.dcg.stage.metadata.Option;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.bind.JAXB;

import org.junit.Test;

public class DataflowRulesTest {

    /**
     * Builds a plain target that matches a stage by its id.
     */
    private static StageTarget target(String stageId, String optionName) {
        StageTarget target = new StageTarget();
        target.setStageId(stageId);
        target.setOptionName(optionName);
        return target;
    }

    @Test
    public void optionIsTranslatedForTheStagesItTargets() {
        StageTarget reader = target("stage1", "delimiter");
        DataflowOption option = new DataflowOption();
        option.setOption(new Option("Separator", "string", ","));
        // The stage2 target has a blank option name, which changes how its value is keyed.
        option.setTargets(Arrays.asList(reader, target("stage2", " ")));

        assertEquals(Collections.singletonMap("delimiter", "|"),
                option.translateOption(Collections.singletonMap("Separator", "|"), "stage1", "Read from File"));
        // With a blank option name, the value keeps the dataflow option's own name "Separator"
        // instead of being renamed to a stage option.
        assertEquals(Collections.singletonMap("Separator", "|"),
                option.translateOption(Collections.singletonMap("Separator", "|"), "stage2", "Read from File"));
        // stage3 is not a target, so the result is empty rather than null.
        assertEquals(Collections.emptyMap(),
                option.translateOption(Collections.singletonMap("Separator", "|"), "stage3", "Read from File"));
        // When no values are supplied (null), or none under "Separator", the result falls back to
        // ",", the third argument given to Option above.
        assertEquals(Collections.singletonMap("delimiter", ","), option.translateOption(null, "stage1", null));
        assertEquals(Collections.singletonMap("delimiter", ","),
                option.translateOption(Collections.singletonMap("Other", "|"), "stage1", null));
        // A plain target matches on the stage id only; passing the stage name as the id matches
        // nothing.
        assertEquals(Collections.singletonList(reader), option.getMatchingTarget("stage1", null));
        assertTrue(option.getMatchingTarget("Read from File", "Read from File").isEmpty());
        // StageTarget equality compares stage id and option name, not identity.
        assertEquals(reader, target("stage1", "delimiter"));
        assertFalse(reader.equals(target("stage1", "other")));

        // A groupTarget names the stage "Read from File" rather than an id. Every stage id with
        // that name receives the translation, as the loop over two ids shows, while a stage named
        // "Write to File" receives none.
        DataflowOption grouped = JAXB.unmarshal(new StringReader("<dataflowOption><option><name>Separator</name></option>"
                + "<targets><groupTarget><optionName>delimiter</optionName><stageName>Read from File</stageName></groupTarget>"
                + "</targets></dataflowOption>"), DataflowOption.class);
        for (String stageId : new String[] {"stage1", "stage7"}) {
            assertEquals(Collections.singletonMap("delimiter", "|"),
                    grouped.translateOption(Collections.singletonMap("Separator", "|"), stageId, "Read from File"));
        }
        assertEquals(Collections.emptyMap(),
                grouped.translateOption(Collections.singletonMap("Separator", "|"), "stage1", "Write to File"));
    }

    @Test
    public void listTypesAreEquivalentWhenTheirItemTypesAre() {
        // The one-argument ConcreteFieldTypeDefinition and the two-argument one with "t2" both
        // describe the item type "string".
        ListFieldTypeDefinition strings = new ListFieldTypeDefinition("l1", new ConcreteFieldTypeDefinition("string"));
        ListFieldTypeDefinition otherStrings = new ListFieldTypeDefinition("l2", new ConcreteFieldTypeDefinition("t2", "string"));
        ListFieldTypeDefinition integers = new ListFieldTypeDefinition("l1", new ConcreteFieldTypeDefinition("integer"));
        ListFieldTypeDefinition nested = new ListFieldTypeDefinition("l3", strings);

        // Equivalence ignores the list's own name and the item type's name and compares only the
        // item types; plain equals does not, as the later assertFalse on equals shows.
        assertTrue(strings.checkEquivalent(otherStrings));
        assertFalse(strings.checkEquivalent(integers));
        // A concrete type named "list" is not equivalent to a list type.
        assertFalse(strings.checkEquivalent(new ConcreteFieldTypeDefinition("list")));
        // Nested lists are compared level by level, so a string list inside is not equivalent to
        // an integer list inside.
        assertFalse(nested.checkEquivalent(new ListFieldTypeDefinition("l3", integers)));
        assertTrue(nested.checkEquivalent(new ListFieldTypeDefinition("l4", otherStrings)));
        assertFalse(strings.equals(otherStrings));
        // Each level of nesting adds "List of " before the innermost type name.
        assertEquals("List of List of string", nested.getTypeName());

        // The clone is deep: it is equal to the original but holds a distinct item-type object.
        ListFieldTypeDefinition clone = (ListFieldTypeDefinition) nested.clone();
        assertEquals(nested, clone);
        assertNotSame(nested.getType(), clone.getType());
    }
}
