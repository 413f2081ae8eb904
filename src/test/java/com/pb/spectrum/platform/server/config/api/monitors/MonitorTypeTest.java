/*
 * Checks conversion in both directions between a set of MonitorType values and an int bit mask,
 * where StageUsage is bit 1 and ServiceRequest is bit 2.
 */
package com.pb.spectrum.platform.server.config.api.monitors;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.EnumSet;

import org.junit.Test;

/** Monitor types as the bit mask the server stores. */
public class MonitorTypeTest {

    @Test
    public void setsAndMasksConvertBothWays() {
        assertEquals(3, MonitorType.valueOf(EnumSet.allOf(MonitorType.class)));
        assertEquals(2, MonitorType.valueOf(EnumSet.of(MonitorType.ServiceRequest)));
        // An empty set gives a mask of 0.
        assertEquals(0, MonitorType.valueOf(Collections.<MonitorType>emptySet()));
        assertEquals(EnumSet.of(MonitorType.StageUsage), MonitorType.valueOf(1));
        // Bits without a type are ignored: 7 gives both types and 4 gives none.
        assertEquals(EnumSet.allOf(MonitorType.class), MonitorType.valueOf(7));
        assertEquals(Collections.emptySet(), MonitorType.valueOf(4));
    }
}
