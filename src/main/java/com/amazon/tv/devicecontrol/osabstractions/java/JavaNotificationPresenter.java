/*
 * Presents a notification by printing only its type to System.out; no other field is read, and a
 * null notification throws NullPointerException.
 */
package com.amazon.tv.devicecontrol.osabstractions.java;

import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;

public class JavaNotificationPresenter implements NotificationPresenter {
    @Override
    public void displayNotification(Notification notification) {
        System.out.println("Showing notification of type: " + notification.getType());
    }
}
