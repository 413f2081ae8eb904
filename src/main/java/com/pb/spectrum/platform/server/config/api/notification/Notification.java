package com.pb.spectrum.platform.server.config.api.notification;

import java.io.Serializable;

/**
 * A notification sent by the server.
 */
public class Notification implements Serializable {
}
