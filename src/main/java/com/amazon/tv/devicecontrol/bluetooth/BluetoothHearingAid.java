/*
 * Non-instantiable holder for a hearing-aid profile number and its connection-state broadcast
 * action string.
 */
package com.amazon.tv.devicecontrol.bluetooth;

public class BluetoothHearingAid {
    private BluetoothHearingAid() {
    }

    public static final int HEARING_AID_PROFILE = 21;
    public static final String ACTION_CONNECTION_STATE_CHANGED =
            "android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED";
}
