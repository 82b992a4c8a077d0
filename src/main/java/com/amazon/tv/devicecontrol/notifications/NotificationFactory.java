package com.amazon.tv.devicecontrol.notifications;

/**
 * Contract for turning a Notification.Type into a matching Notification.
 */
public interface NotificationFactory {

  Notification create(final Notification.Type type);

}
