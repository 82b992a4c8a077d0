/*
 * WakeUpDisplayApi implementation used on FTVE that only logs. wakeUpDisplay acquires no wake
 * lock, and init registers no CEC listeners.
 */
package com.amazon.tv.devicecontrol.cec.wakeupdisplay;

import com.amazon.tv.devicecontrol.util.Logger;

public class FtveNoWakeUpDisplayHandler implements WakeUpDisplayApi {
    private static final String TAG = "FtveNoWakeUpDisplayHandler";

    @Override
    public void wakeUpDisplay() {
        Logger.i(TAG, "ignore wakeUpDisplay on FTVE");
    }

    @Override
    public void init() {
        Logger.i(TAG, "no-init for wakeUpDisplay on FTVE");
    }
}
