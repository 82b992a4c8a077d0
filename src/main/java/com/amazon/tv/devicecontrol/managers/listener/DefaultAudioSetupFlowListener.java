/*
 * No-op audio setup flow listener: both callbacks do nothing, so beginning or ending the flow
 * changes no speaker or volume settings.
 */
package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;

public class DefaultAudioSetupFlowListener implements AudioSetupFlowListener {

    @Override
    public void onAudioSetupFlowBegin() {
        // implemented by FtveActivityChangeListener
    }

    @Override
    public void onAudioSetupFlowEnd(ActivityManager activityManager, DeviceManager deviceManager) {
        // implemented by FtveActivityChangeListener
    }
}
