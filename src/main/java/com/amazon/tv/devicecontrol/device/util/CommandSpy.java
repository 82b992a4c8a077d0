/*
 * Implements the spy hook by writing a verbose log line naming the device type and command code;
 * nothing is logged unless both arguments are non-null.
 */
package com.amazon.tv.devicecontrol.device.util;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;

import javax.inject.Inject;

public class CommandSpy implements SpyInterface<Definitions.DeviceType, String> {

    private static final String TAG = "CommandSpy";

    @Inject
    public CommandSpy(){}

    @Override
    public void spy(Definitions.DeviceType deviceType, String commandCode) {
        spyCommand(deviceType, commandCode);
    }

    private static void spyCommand(Definitions.DeviceType deviceType, String commandCode) {
        // Null arguments are skipped silently instead of being logged.
        if(deviceType != null && commandCode != null) {
            Logger.v(TAG, "Spy: " + deviceType.toString() + " and " + commandCode);
        }
    }

}
