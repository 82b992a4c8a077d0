/*
 * Maps each Notification.Type to a concrete notification class and builds it with the stored
 * Context. Types without a case are logged as a warning and produce null, so callers must check
 * the result before presenting it. Each call returns a new object.
 */
package com.amazon.tv.devicecontrol.osabstractions.android;

import android.content.Context;

import com.amazon.tv.devicecontrol.notifications.AustinErrorNotification;
import com.amazon.tv.devicecontrol.notifications.InputNotConnectedNotification;
import com.amazon.tv.devicecontrol.notifications.IrExtenderUnpluggedNotification;
import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.PfAutoConfiguredNotification;
import com.amazon.tv.devicecontrol.notifications.XboxSkillAddedNotification;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Class responsible for returning the {@link Notification} object for a notification type.
 */
public class AndroidNotificationFactory implements NotificationFactory {
    /**
     * Given to every notification constructor here, so each notification resolves its resources
     * through this Context.
     */
    private final Context context;
    private static final String TAG = "AndroidNotificationFactory";

    public AndroidNotificationFactory(Context context) {
        this.context = context;
    }

    @Override
    public Notification create(Notification.Type notificationType) {
        // A null notificationType makes this enum switch throw NullPointerException before any
        // case is tried.
        switch (notificationType) {
            case AUSTIN_ERROR:
                return new AustinErrorNotification(context);
            case IR_EXTENDER_UNPLUGGED:
                return new IrExtenderUnpluggedNotification(context);
            case INPUT_NOT_CONNECTED:
                return new InputNotConnectedNotification(context);
            case XBOX_SKILL_ADDED:
                return new XboxSkillAddedNotification(context);
            // This type is built as PfAutoConfiguredNotification, a class whose name does not
            // follow the type's name.
            case XBOX_AUTO_CONFIGURED:
                return new PfAutoConfiguredNotification(context);
            // Reached by any enum constant without a case above; adding a type to
            // Notification.Type without a case here makes create return null for it.
            default:
                Logger.w(TAG, "Unknown notification type!");
                return null;
        }
    }
}
