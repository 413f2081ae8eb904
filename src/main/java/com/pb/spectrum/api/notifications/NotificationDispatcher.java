/*
 * Delivers a notification message and reports any failure as a checked
 * NotificationDispatcherException.
 */
package com.pb.spectrum.api.notifications;

public interface NotificationDispatcher {
    String BEAN_NAME = "Platform.NotificationDispatcher";

    void send(NotificationMessage notificationMessage) throws NotificationDispatcherException;
}
