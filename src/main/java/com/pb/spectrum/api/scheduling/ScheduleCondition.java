package com.pb.spectrum.api.scheduling;

import java.io.Serializable;

/** When a scheduled task runs. */
public interface ScheduleCondition extends Serializable {
}
