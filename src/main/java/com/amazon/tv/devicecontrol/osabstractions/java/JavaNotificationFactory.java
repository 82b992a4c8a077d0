/*
 * Test-oriented factory that returns a new TestNotification for four types and null, after a
 * warning, for every other type. XBOX_AUTO_CONFIGURED has no case here, so it falls to the default
 * branch and yields null.
 */
package com.amazon.tv.devicecontrol.osabstractions.java;

import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.TestNotification;
import com.amazon.tv.devicecontrol.util.Logger;

public class JavaNotificationFactory implements NotificationFactory {
    private static final String TAG = "JavaNotificationFactory";

    @Override
    public Notification create(Notification.Type notificationType) {
        // A null notificationType throws NullPointerException from the switch.
        switch (notificationType) {
            case AUSTIN_ERROR:
            case IR_EXTENDER_UNPLUGGED:
            case INPUT_NOT_CONNECTED:
            case XBOX_SKILL_ADDED:
                return new TestNotification();
            // Callers get null here and must check it before passing the result to a presenter.
            default:
                Logger.w(TAG, "Unknown notification type!");
                return null;
        }
    }
}
