package com.pb.spectrum.platform.server.config.api.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

/** Tasks created and copied for scheduling. */
public class GeneralTaskTest {

    @Test
    public void createAndCopy() throws Exception {
        GeneralTask task = GeneralTask.create("nightly", "admin", GeneralTask.ConditionType.SCHEDULE,
                GeneralTask.RunnableType.JOB, "<schedule/>", "<job name=\"Job1\"/>", true);
        task.setId("t-1");
        task.setLastRun(new Date());

        GeneralTask copy = GeneralTask.copy(task);

        assertEquals("nightly", copy.getName());
        assertEquals("admin", copy.getUsername());
        assertEquals("<schedule/>", copy.getScheduleXml());
        assertEquals("<job name=\"Job1\"/>", copy.getRunnableXml());
        assertTrue(copy.isEnabled());
        assertEquals(GeneralTask.ConditionType.SCHEDULE.ordinal(), copy.getConditionIntType());
        assertEquals(GeneralTask.RunnableType.JOB.ordinal(), copy.getRunnableIntType());
        // a copy is a new task: no id and no runs yet
        assertNull(copy.getId());
        assertNull(copy.getLastRun());

        copy.setRunnableIntType(GeneralTask.RunnableType.PROCESS.ordinal());
        assertEquals(GeneralTask.RunnableType.PROCESS, copy.getRunnableType());
        assertEquals(GeneralTask.RunnableType.JOB, task.getRunnableType());
    }
}
