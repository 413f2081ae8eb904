/*
 * Tests how stage and port statistics merge, clone and derive rates and times, plus two
 * serialization round trips. The helpers build each stage with one input port and one output port.
 * Those ports span zero to two seconds and carry the fixed values 10 and 20, so every expected
 * figure can be worked out by hand. Merging is checked for summed counts, a widened time range,
 * rates recomputed from the merged span, and rejection of a stage whose ports do not match.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pb.spectrum.platform.server.runtime.api.dataflow.statistics.PortStatistics.PortType;
import com.pb.spectrum.platform.server.runtime.api.processflow.ExecutionState;
import com.pb.spectrum.platform.server.runtime.api.processflow.ProcessFlowRuntimeStatus;
import com.pb.spectrum.platform.server.runtime.api.processflow.event.ProcessFlowCompletedEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXB;

import org.junit.Test;

public class StageStatisticsTest {

    /**
     * All timestamps here are multiples of this. A span of 2 * SECOND therefore counts as two
     * seconds in the rate expectations.
     */
    private static final long SECOND = PortStatistics.NANO_SECONDS_MULTIPLIER;

    /**
     * Every port gets the fixed values 10 and 20, which the blocking and processing time
     * expectations add up. The id is the name plus "Id", which the ordering test reads back.
     */
    private static PortStatistics port(String name, PortType type, long start, long end, long success, long fail) {
        return new PortStatistics(name + "Id", name, type, "channel", start, end, false, 10, 20, success, fail, 0, true, false);
    }

    /**
     * The stage's own start and end come from the arguments, but both ports always span zero to
     * two seconds. Port rates and the stage's time range therefore vary independently.
     */
    private static StageStatistics stage(String id, long start, long end, long read, long written) {
        StageStatistics stage = new StageStatistics(id, "reader", "Read", start, end, true, false, false, null);
        stage.addInputPortStatistics(port("in", PortType.Input, 0, 2 * SECOND, read, 1));
        stage.addOutputPortStatistics(port("out", PortType.Output, 0, 2 * SECOND, written, 0));
        return stage;
    }

    @Test
    public void mergeSumsCountsAndGivesRecordsPerSecond() {
        StageStatistics first = stage("s1", 5 * SECOND, 6 * SECOND, 10, 8);
        // Merged input port: 10 + 6 successes and 1 + 1 failures. Merged output port: 8 + 4
        // written.
        first.merge(stage("s1", 4 * SECOND, 7 * SECOND, 6, 4));

        // Records read is expected to count failures too: 16 successes plus 2 failures gives 18.
        assertEquals(18, first.getRecordsRead());
        assertEquals(16, first.getSuccessRecordCount());
        assertEquals(2, first.getFailRecordCount());
        assertEquals(12, first.getRecordsWritten());
        // The merged ports still span zero to two seconds, so 18 read gives 9 per second and 12
        // written gives 6.
        assertEquals(9f, first.getInputPortStatistics("in").getRecordsPerSecond(), 0f);
        assertEquals(6f, first.getOutputPortStatistics("out").getRecordsPerSecond(), 0f);
        // The merged range takes the earlier start (4s rather than 5s) and the later end (7s
        // rather than 6s).
        assertEquals(4 * SECOND, first.getStartTimestamp());
        assertEquals(7 * SECOND, first.getTimestamp());
        // 40 is four times the fixture's 10 and 80 is four times its 20, from two ports in each of
        // two merged stages. They are subtracted from the 3-second range.
        assertEquals(40, first.getReadBlockingTime());
        assertEquals(3 * SECOND - 40 - 80, first.getProcessingTime());

        // With a zero-length span, the merged count of 3 + 1 is expected to give a rate of 0
        // rather than a division by zero.
        PortStatistics instant = port("in", PortType.Input, SECOND, SECOND, 3, 0);
        instant.merge(port("in", PortType.Input, SECOND, SECOND, 1, 0));
        assertEquals(4, instant.getCount());
        assertEquals(0f, instant.getRecordsPerSecond(), 0f);

        // This stage has an input port but no output port. Merging it into a stage that has one
        // must throw IllegalStateException.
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
        // "alpha" is added twice. The expected ids show that the second add creates no fourth port
        // and leaves alpha in its first position.
        for (String name : Arrays.asList("zeta", "alpha", "mid", "alpha")) {
            stage.addOutputPortStatistics(port(name, PortType.Output, 0, SECOND, 1, 0));
        }
        StageStatistics clone = (StageStatistics) stage.clone();
        assertEquals(Arrays.asList("zetaId", "alphaId", "midId"),
                Arrays.asList(clone.getOutputPortStatistics().get(0).getPortId(),
                        clone.getOutputPortStatistics().get(1).getPortId(),
                        clone.getOutputPortStatistics().get(2).getPortId()));
        // The clone must hold its own port objects, not share the original's.
        assertNotSame(stage.getOutputPortStatistics("mid"), clone.getOutputPortStatistics("mid"));
    }

    @Test
    public void clonesKeepThroughputAndOwnStageDataAndInstancesDivideBlockingOnce() {
        PortStatistics port = port("in", PortType.Input, 0, SECOND, 3, 0);
        // The rate set by hand must survive clone().
        port.setRecordsPerSecond(3f);
        assertEquals(3f, ((PortStatistics) port.clone()).getRecordsPerSecond(), 0f);

        // This copy is a mutable map, because the original stage's data is expected to stay
        // unchanged while the clone is merged.
        Map<String, Object> data = new HashMap<String, Object>(Collections.singletonMap("rows", 1));
        StageStatistics original = new StageStatistics("s1", "reader", "Read", 0, 0, true, false, false, data);
        StageStatistics clone = (StageStatistics) original.clone();
        clone.merge(new StageStatistics("s1", "reader", "Read", 0, 0, true, false, false,
                Collections.<String, Object>singletonMap("rows", 2)));
        // The clone's merge took the later value 2 without touching the original's map.
        assertEquals(1, original.getStageData().get("rows"));
        // This stage starts with no data. Merging the clone and then the original must leave the
        // clone's map at 2, so the first merge must not adopt the clone's map as its own.
        StageStatistics empty = new StageStatistics("s1", "reader", "Read", 0, 0, true, false, false, null);
        empty.merge(clone);
        empty.merge(original);
        assertEquals(2, clone.getStageData().get("rows"));

        StageStatistics twice = stage("s1", 0, 4 * SECOND, 1, 1);
        // With two runtime instances, the per-stage blocking of 20 and 40 is expected to halve to
        // 10 and 20, applied once to the 4-second span.
        twice.incrementRuntimeInstances();
        assertEquals(4 * SECOND - 10 - 20, twice.getProcessingTime());
    }

    @Test
    public void processFlowStateAndStatusSurviveTheirRoundTrips() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // A completed event goes through Java serialization, and its SUCCEEDED state must still
        // report isDead afterwards.
        out.writeObject(new ProcessFlowCompletedEvent("p1", "Flow1", ExecutionState.SUCCEEDED, "admin"));
        out.close();
        ProcessFlowCompletedEvent event = (ProcessFlowCompletedEvent)
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(event.getState().isDead());

        ProcessFlowRuntimeStatus status = new ProcessFlowRuntimeStatus();
        status.setProcessNum(7);
        StringWriter xml = new StringWriter();
        // The status goes through an XML marshal and unmarshal, and processNum must come back as
        // 7.
        JAXB.marshal(status, xml);
        assertEquals(7, JAXB.unmarshal(new StringReader(xml.toString()), ProcessFlowRuntimeStatus.class).getProcessNum());
    }
}
