package com.pb.spectrum.platform.server.config.api.dataflow;

import java.io.Serializable;

/**
 * A notification sent on the events of a flow.
 */
public class NotificationDefinition implements Serializable {
}
