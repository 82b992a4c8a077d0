/*
 * Translates between remote button device functions and their aliases: one method expands a
 * function into itself plus an alternate, the other collapses aliases back to the button's
 * function, e.g. EXIT becomes BACK, which expands to BACK then EXIT.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceFunctionMapperUtil {

    private DeviceFunctionMapperUtil() {
        // not used
    }

    public static List<DeviceFunction> mapToAlternateFunctions(final DeviceFunction deviceFunction) {
        // Functions without an alias come back as a one-element immutable list; a null argument
        // makes the switch throw NullPointerException.
        switch (deviceFunction) {
            case BACK:
                return Arrays.asList(DeviceFunction.BACK, DeviceFunction.EXIT);
            case DPAD_OK:
                return Arrays.asList(DeviceFunction.DPAD_OK, DeviceFunction.SELECT);
            case GUIDE:
                return Arrays.asList(DeviceFunction.GUIDE, DeviceFunction.LIVE);
            default:
                return Collections.singletonList(deviceFunction);
        }
    }

    public static DeviceFunction getValidRemoteButtonDeviceFunction(final DeviceFunction deviceFunction) {

        switch (deviceFunction) {
            case EXIT:
            case BACK:
                return DeviceFunction.BACK;
            case SELECT:
            case DPAD_OK:
                return DeviceFunction.DPAD_OK;
            case LIVE:
            case GUIDE:
                return DeviceFunction.GUIDE;
            // PLAY and PAUSE collapse to PLAY_PAUSE, but PLAY_PAUSE has no expansion in
            // mapToAlternateFunctions, so the two methods do not invert each other for it.
            case PLAY:
            case PAUSE:
            case PLAY_PAUSE:
                return DeviceFunction.PLAY_PAUSE;
            default:
                return deviceFunction;
        }
    }
}
