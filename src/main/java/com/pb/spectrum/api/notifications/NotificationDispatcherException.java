/*
 * Checked exception for notification dispatch failures, created either with no details or wrapping
 * an underlying cause.
 */
package com.pb.spectrum.api.notifications;

public class NotificationDispatcherException extends Exception {

    public NotificationDispatcherException() {
    }

    public NotificationDispatcherException(Throwable throwable) {
        super(throwable);
    }
}
