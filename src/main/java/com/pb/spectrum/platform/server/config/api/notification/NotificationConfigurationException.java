package com.pb.spectrum.platform.server.config.api.notification;

/**
 * Thrown when a notification cannot be prepared or sent.
 */
public class NotificationConfigurationException extends Exception {
}
