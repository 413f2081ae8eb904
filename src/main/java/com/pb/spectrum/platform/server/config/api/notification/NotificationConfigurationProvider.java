/*
 * Declares sending a notification and building a preview from a subject, message and destinations,
 * with those preview arguments bound from Spring Integration message headers of the same names.
 */
package com.pb.spectrum.platform.server.config.api.notification;

import java.util.List;
import java.util.Map;

import org.springframework.integration.annotation.Header;

public interface NotificationConfigurationProvider {
    boolean send(Notification notification) throws NotificationConfigurationException;

    Notification previewNotification(
            @Header("subject") String subject,
            @Header("message") String message,
            @Header("destinations") List<String> destinations,
            Map parameters) throws NotificationConfigurationException;
}
