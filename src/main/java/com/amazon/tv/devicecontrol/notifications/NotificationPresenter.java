package com.amazon.tv.devicecontrol.notifications;

/**
 * Contract for showing a Notification to the user.
 */
public interface NotificationPresenter {

  void displayNotification(final Notification notification);

}
