package com.pb.spectrum.platform.server.runtime.api.dataflow.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import com.pb.spectrum.platform.server.runtime.api.dataflow.statistics.PortStatistics.PortType;

import java.util.Arrays;

import org.junit.Test;

public class StageStatisticsTest {

    private static final long SECOND = PortStatistics.NANO_SECONDS_MULTIPLIER;

    private static PortStatistics port(String name, PortType type, long start, long end, long success, long fail) {
        return new PortStatistics(name + "Id", name, type, "channel", start, end, false, 10, 20, success, fail, 0, true, false);
    }

    private static StageStatistics stage(String id, long start, long end, long read, long written) {
        StageStatistics stage = new StageStatistics(id, "reader", "Read", start, end, true, false, false, null);
        stage.addInputPortStatistics(port("in", PortType.Input, 0, 2 * SECOND, read, 1));
        stage.addOutputPortStatistics(port("out", PortType.Output, 0, 2 * SECOND, written, 0));
        return stage;
    }

    @Test
    public void mergeSumsCountsAndGivesRecordsPerSecond() {
        StageStatistics first = stage("s1", 5 * SECOND, 6 * SECOND, 10, 8);
        first.merge(stage("s1", 4 * SECOND, 7 * SECOND, 6, 4));

        assertEquals(18, first.getRecordsRead());
        assertEquals(16, first.getSuccessRecordCount());
        assertEquals(2, first.getFailRecordCount());
        assertEquals(12, first.getRecordsWritten());
        assertEquals(9f, first.getInputPortStatistics("in").getRecordsPerSecond(), 0f);
        assertEquals(6f, first.getOutputPortStatistics("out").getRecordsPerSecond(), 0f);
        assertEquals(4 * SECOND, first.getStartTimestamp());
        assertEquals(7 * SECOND, first.getTimestamp());
        assertEquals(40, first.getReadBlockingTime());
        assertEquals(3 * SECOND - 40 - 80, first.getProcessingTime());

        PortStatistics instant = port("in", PortType.Input, SECOND, SECOND, 3, 0);
        instant.merge(port("in", PortType.Input, SECOND, SECOND, 1, 0));
        assertEquals(4, instant.getCount());
        assertEquals(0f, instant.getRecordsPerSecond(), 0f);

        StageStatistics noOutput = new StageStatistics("s1", "reader", "Read", 0, 0, true, false, false, null);
        noOutput.addInputPortStatistics(port("in", PortType.Input, 0, SECOND, 1, 0));
        try {
            first.merge(noOutput);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void portsKeepInsertionOrder() {
        StageStatistics stage = new StageStatistics("s1", "router", "Route", 0, 0, true, false, false, null);
        for (String name : Arrays.asList("zeta", "alpha", "mid", "alpha")) {
            stage.addOutputPortStatistics(port(name, PortType.Output, 0, SECOND, 1, 0));
        }
        StageStatistics clone = (StageStatistics) stage.clone();
        assertEquals(Arrays.asList("zetaId", "alphaId", "midId"),
                Arrays.asList(clone.getOutputPortStatistics().get(0).getPortId(),
                        clone.getOutputPortStatistics().get(1).getPortId(),
                        clone.getOutputPortStatistics().get(2).getPortId()));
        assertNotSame(stage.getOutputPortStatistics("mid"), clone.getOutputPortStatistics("mid"));
    }
}
