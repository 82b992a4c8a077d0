/*
 * Turns a Notification into an Android notification and posts it through NotificationManager.
 * displayNotification copies the required fields into a Builder and adds the optional intent,
 * large icon and menu-button extra only when they are non-null. On API 26 and later it then
 * registers the channel and attaches its ID before posting. The notification ID is the type's
 * ordinal, so a second notification of the same type replaces the first one on screen.
 */
package com.amazon.tv.devicecontrol.osabstractions.android;

import android.annotation.SuppressLint;
import android.app.Notification.Builder;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.util.Logger;

public class AndroidNotificationPresenter implements NotificationPresenter {

    /**
     * The single channel that every notification from this class uses on API 26 and later.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "DEVICE_CONTROL_NOTIFICATION_CHANNEL_ID";
    private static final String TAG = "AndroidNotificationPresenter";

    private final Context context;

    public AndroidNotificationPresenter(Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint("NewApi")
    public void displayNotification(Notification notification) {
        Builder builder = new Builder(context);
        // setAutoCancel(true) dismisses the notification when the user taps it.
        builder.setSmallIcon(notification.getIcon())
                .setContentTitle(notification.getHeader())
                .setContentText(notification.getBody())
                .setCategory(notification.getCategory())
                .setPriority(notification.getPriority())
                .setAutoCancel(true);

        if (notification.getPendingIntent() != null) {
            builder.setContentIntent(notification.getPendingIntent());
        }

        // Add large icon for notification center
        if (notification.getNotificationCenterIcon() != null) {
            builder.setLargeIcon(notification.getNotificationCenterIcon());
        }

        // Add menu button text for notification center
        if (notification.getMenuButtonText() != null) {
            addMenuButtonText(builder, notification.getMenuButtonText());
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification without a channel is not shown. Re-creating an existing
        // channel ID is a no-op apart from updating its name, so doing it on every call is
        // harmless.
        if (useDeviceControlNotificationChannelId()) {
            createDcNotificationChannel(notificationManager);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        // ID equals the enum ordinal, e.g. the third type always posts as ID 2; reordering
        // Notification.Type changes which posted notification a later call replaces.
        notificationManager.notify(notification.getType().ordinal(), builder.build());
    }

    /**
     * Puts the menu button text into the notification's extras.
     */
    private void addMenuButtonText(Builder builder, String menuButtonText) {
        // Stores the text under the key menu_button_text; addExtras merges the bundle back into
        // the builder's extras.
        Bundle extras = builder.getExtras();
        extras.putString("menu_button_text", menuButtonText);
        builder.addExtras(extras);
    }

    /**
     * Lint is silenced because the only caller reaches this method after
     * useDeviceControlNotificationChannelId has confirmed API 26 or later.
     */
    @SuppressLint({"InlinedApi", "NewApi"})
    private void createDcNotificationChannel(NotificationManager notificationManager) {
        Logger.i(TAG, "Creating Device Control Notification for SDK version: " + getSdkInt());

        NotificationChannel defaultChannel =
                new NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        "Device Control Channel",
                        NotificationManager.IMPORTANCE_DEFAULT);

        notificationManager.createNotificationChannel(defaultChannel);
    }

    /**
     * API level 26 is the first release with notification channels.
     */
    private boolean useDeviceControlNotificationChannelId() {
        return getSdkInt() >= 26;
    }

    /**
     * protected so a subclass can report a different level, which switches whether a channel is
     * created and attached.
     */
    protected int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
