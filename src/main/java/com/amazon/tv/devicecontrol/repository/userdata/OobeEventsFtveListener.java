/*
 * Forwards two feed events to the audio setup flow listener. "OOBE_AVR_SB_BEGINNING" calls
 * onAudioSetupFlowBegin. "OOBE_END" calls onAudioSetupFlowEnd with the activity and device
 * managers held here. Every other key is ignored. Subscription to the feed bus is the last
 * constructor step.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.util.Logger;

import org.greenrobot.eventbus.Subscribe;

public class OobeEventsFtveListener {
    private static final String TAG = "OobeEventsFtveListener";
    private final AudioSetupFlowListener activityChangeListener;
    private final ActivityManager activityManager;
    private final DeviceManager deviceManager;

    public OobeEventsFtveListener(IBus feedBus,
                                  AudioSetupFlowListener activityChangeListener,
                                  ActivityManager activityManager,
                                  DeviceManager deviceManager) {
        this.activityChangeListener = activityChangeListener;
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
        // Registered after all fields are assigned, so a handler invoked once registration
        // completes already sees every collaborator set.
        feedBus.register(this);
    }

    @Subscribe
    public final void onMessageEvent(FeedEvent feedEvent) {
        if ("OOBE_AVR_SB_BEGINNING".equals(feedEvent.getKey())) {
            Logger.i(TAG, "Audio begin: " + feedEvent.getKey());
            activityChangeListener.onAudioSetupFlowBegin();
        } else if ("OOBE_END".equals(feedEvent.getKey())) {
            // The end call runs before the log line, so "OOBE end" is logged only if
            // onAudioSetupFlowEnd returns normally. The begin branch logs before calling.
            activityChangeListener.onAudioSetupFlowEnd(activityManager, deviceManager);
            Logger.i(TAG, "OOBE end: " + feedEvent.getKey());
        }
    }
}
