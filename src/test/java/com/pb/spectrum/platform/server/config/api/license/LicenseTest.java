/*
 * Builds a license tree of license, module, feature, mode and restrictions, and checks deep
 * copying, case-insensitive look-ups, usage counting and rollover. It also checks the rules for
 * removing and adding parts, and the names of restriction type codes. The license helper returns a
 * fresh tree on every call, with one usage restriction (4 of 10 used) and one expiration
 * restriction. Each test can therefore change its own tree without affecting the others.
 */
package com.pb.spectrum.platform.server.config.api.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** The licence model: copies, look-ups, usage counting and the rules of adding and removing parts. */
public class LicenseTest {

    /**
     * The L suffix makes the arithmetic long, so a product such as 30 * DAY (2,592,000,000 ms)
     * cannot overflow int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private static Date day(String date) throws Exception {
        // Parses to midnight in the JVM's default time zone, the same zone used by the expected
        // dates.
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    private static License license() throws Exception {
        UsageRestriction usage = new UsageRestriction();
        usage.setId("usage-1");
        // Set to 13:00 on the start day, but the copy test and the rollover test both expect dates
        // at midnight, so the time of day is not kept.
        usage.setStartDate(new Date(day("2020-01-01").getTime() + 13 * 3600 * 1000L));
        usage.setLimit(10);
        usage.setRolloverDuration(30);
        usage.setRolloverAmount(100);
        // Records four usages before the tree is built, so the copy must carry the count over.
        usage.increment(4);
        ExpirationRestriction expiration = new ExpirationRestriction();
        expiration.setId("expiration-1");
        expiration.setStartDate(day("2020-01-01"));
        Mode mode = new Mode();
        mode.setName("batch");
        mode.addRestriction(usage);
        mode.addRestriction(expiration);
        Feature feature = new Feature();
        feature.setId("f-1");
        feature.setName("Geocode");
        feature.setEnabled(true);
        feature.addMode(mode);
        Module module = new Module();
        module.setName("enterprise");
        module.addFeature(feature);
        License license = new License();
        license.setName("site");
        license.addModule(module);
        return license;
    }

    @Test
    public void copyHoldsItsOwnModulesFeaturesModesAndRestrictions() throws Exception {
        License original = license();
        License copy = new License(original);

        assertEquals("site", copy.getName());
        // Module, feature and mode names are looked up without regard to case: "Enterprise",
        // "ENTERPRISE" and "geocode" all match.
        Module module = copy.getModule("Enterprise");
        assertNotSame(original.getModule("ENTERPRISE"), module);
        Feature feature = module.getFeature("geocode");
        // The license also finds features and restrictions by id directly, across all of its
        // modules; an unknown id gives null.
        assertEquals(feature, copy.getFeature("f-1"));
        assertTrue(feature.isEnabled());
        Mode mode = feature.getMode("batch");
        // Within a mode, a restriction is found by its type name.
        UsageRestriction usage = (UsageRestriction) mode.getRestriction(RestrictionTypes.USAGE_TYPE_NAME);
        assertEquals(usage, copy.getRestriction("usage-1"));
        assertEquals(4, usage.getUsages());
        assertEquals(10, usage.getLimit());
        assertEquals(day("2020-01-01"), usage.getStartDate());
        assertEquals(RestrictionTypes.EXPIRATION_TYPE_NAME, copy.getRestriction("expiration-1").getTypeName());
        assertNull(copy.getRestriction("none"));

        // 4 + 3 = 7 on the copy while the original still reports 4, so the copy holds its own
        // restriction objects.
        usage.increment(3);
        assertEquals(7, usage.getUsages());
        assertEquals(4, ((UsageRestriction) original.getRestriction("usage-1")).getUsages());
    }

    @Test
    public void rolloverStartsTheNextPeriod() throws Exception {
        UsageRestriction usage = (UsageRestriction) license().getRestriction("usage-1");
        long before = System.currentTimeMillis();
        // The start moves forward by the 30-day rollover duration from midnight, the count resets
        // to 0, the limit becomes the rollover amount of 100, and the last-applied date is set to
        // the current time.
        usage.rollover();

        assertEquals(new Date(day("2020-01-01").getTime() + 30 * DAY), usage.getStartDate());
        assertEquals(0, usage.getUsages());
        assertEquals(100, usage.getLimit());
        assertTrue(usage.getLastAppliedDate().getTime() >= before);
        // A negative usage count is clamped to zero.
        usage.setUsages(-5);
        assertEquals(0, usage.getUsages());
    }

    @Test
    public void partsInUseCannotBeRemovedNorAddedTwice() throws Exception {
        License license = license();
        Module module = license.getModule("enterprise");
        Feature feature = module.getFeature("GEOCODE");
        Mode mode = feature.getMode("batch");
        // Each level refuses removal while it still holds children, throwing
        // LicenseConfigurationException.
        try {
            license.removeModule("enterprise");
            fail("removed a module with features");
        } catch (LicenseConfigurationException expected) {
        }
        try {
            module.removeFeature("geocode");
            fail("removed a feature with modes");
        } catch (LicenseConfigurationException expected) {
        }
        try {
            feature.removeMode("batch");
            fail("removed a mode with restrictions");
        } catch (LicenseConfigurationException expected) {
        }
        try {
            // A mode holds at most one restriction per type; a second usage restriction is
            // rejected even though it has no id of its own.
            mode.addRestriction(new UsageRestriction());
            fail("added a second usage restriction");
        } catch (LicenseConfigurationException expected) {
        }
        Module same = new Module();
        same.setName("ENTERPRISE");
        try {
            // Module names clash without regard to case, so "ENTERPRISE" duplicates "enterprise".
            license.addModule(same);
            fail("added a module twice");
        } catch (LicenseConfigurationException expected) {
        }

        // Taking the tree apart bottom-up in this order succeeds, again with names matched
        // regardless of case.
        mode.removeRestriction(RestrictionTypes.USAGE_TYPE_NAME);
        mode.removeRestriction(RestrictionTypes.EXPIRATION_TYPE_NAME);
        feature.removeMode("batch");
        module.removeFeature("Geocode");
        license.removeModule("Enterprise");
        assertTrue(license.getModules().isEmpty());
        assertNull(license.getModule("enterprise"));
    }

    @Test
    public void restrictionTypeNames() {
        assertEquals("usage", RestrictionTypes.getTypeName(RestrictionTypes.USAGE_TYPE));
        assertEquals("expiration", RestrictionTypes.getTypeName(RestrictionTypes.EXPIRATION_TYPE));
        try {
            // 3 is not a known restriction type code, so it must be rejected with a message.
            RestrictionTypes.getTypeName(3);
            fail("named an unknown restriction type");
        } catch (IllegalArgumentException expected) {
            assertNotNull(expected.getMessage());
        }
    }
}
