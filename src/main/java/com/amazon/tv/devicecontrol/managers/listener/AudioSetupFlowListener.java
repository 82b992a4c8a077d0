package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;

/**
 * Begin and end bracket one audio setup. FtveActivityChangeListener disables the TV speaker on
 * begin and recomputes volume control on end.
 */
public interface AudioSetupFlowListener {

    /**
     * Called when audio setup flow should begin and system should stop any internal components from changing volume
     */
    void onAudioSetupFlowBegin();

    /**
     * Called when audio setup have been completed and if there are any state updates
     * of managers in this flow, should notify system.
     */
    void onAudioSetupFlowEnd(ActivityManager activityManager, DeviceManager deviceManager);
}
