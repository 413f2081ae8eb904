package com.pb.spectrum.api.notifications;

/** A message a notification dispatcher sends. */
public class NotificationMessage {
}
