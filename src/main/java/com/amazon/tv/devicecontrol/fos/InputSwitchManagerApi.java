/*
 * Switches input by device function, with or without a result callback.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.commons.Definitions;

public interface InputSwitchManagerApi {
    void switchInput(Definitions.DeviceFunction function);

    void switchInput(Definitions.DeviceFunction function, InputSwitchManagerCallback callback);
}
