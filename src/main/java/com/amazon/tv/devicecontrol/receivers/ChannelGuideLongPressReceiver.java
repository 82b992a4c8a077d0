/*
 * Forwards the CHANNEL GUIDE long-press broadcast to the Quick Settings app only while the current
 * activity is a cable or satellite box. onReceive checks the intent, asks the ActivityManager for
 * the current activity type, and then sends an explicit broadcast to a named component, guarded by
 * a permission.
 */
package com.amazon.tv.devicecontrol.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

/**
 * This broadcast receiver will receive CHANNEL GUIDE long press and, while a set-top box activity
 * is current, forward it to Quick Settings.
 */
public class ChannelGuideLongPressReceiver extends BroadcastReceiver {

    private static final String TAG = "ChannelGuideReceiver";

    private static final String CHANNEL_GUIDE_LONGPRESS_ACTION = "amazon.intent.action.CHANNEL_GUIDE_LONGPRESSED";
    private static final String QS_PACKAGE = "com.amazon.tv.quicksettings";
    private static final String CHANNEL_GUIDE_LONGPRESS_CLASS = "com.amazon.tv.quicksettings.ChannelGuideLongPressReceiver";
    private static final String CHANNEL_GUIDE_LONGPRESS_PERMISSION = "com.amazon.permission.RECEIVE_CHANNEL_GUIDE_LONGPRESSED_ACTION";

    @Inject
    ActivityManager activityManager;


    /**
     * Used when Android instantiates the receiver; it pulls activityManager from the global
     * dependency graph in the constructor because onReceive needs it straight away.
     */
    public ChannelGuideLongPressReceiver() {
        DependencyInitializer.current().inject(this);
    }

    public ChannelGuideLongPressReceiver(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, intent.getAction() + " received");

        // An intent with no action is dropped before the activity lookup.
        if (intent == null || intent.getAction() == null) {
            Logger.w(TAG, "We received invalid intent");
            return;
        }

        if (isCurrentActivityStb()) {
            Logger.d(TAG, "STB activity is active, sending broadcast to QS to invoke virtual numpad");

            Intent channelGuideIntent = new Intent();
            channelGuideIntent.setAction(CHANNEL_GUIDE_LONGPRESS_ACTION);
            // Naming the component makes the broadcast explicit, so it goes only to that class in
            // the Quick Settings package.
            channelGuideIntent.setComponent(new ComponentName(QS_PACKAGE, CHANNEL_GUIDE_LONGPRESS_CLASS));
            // The permission argument limits delivery to receivers whose app holds that
            // permission.
            context.sendBroadcast(channelGuideIntent, CHANNEL_GUIDE_LONGPRESS_PERMISSION);
        } else {
            Logger.w(TAG, "STB activity is inactive");
        }
    }

    private boolean isCurrentActivityStb() {
        Definitions.ActivityType activityType = activityManager.getCurrentActivity().getActivityType();
        // The constants are on the left of equals, so a null activity type gives false instead of
        // throwing.
        return Definitions.ActivityType.CABLE.equals(activityType)
                || Definitions.ActivityType.SATELLITE.equals(activityType);
    }
}
