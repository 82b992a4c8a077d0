package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.commons.Definitions;

/**
 * Callback used to report which device function's input is now current.
 */
public interface CurrentInputNotifier {

    /**
     * Notify the registered receiver about the current input.
     *
     * @param requestedFunction Input {@link Definitions.DeviceFunction} that is current
     */
    void notifyCurrentInput(Definitions.DeviceFunction requestedFunction);
}
