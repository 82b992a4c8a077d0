/*
 * Implements input switching by going home. INPUT_FIRE_TV calls GoHomeHandler.goHome and reports
 * success to the callback. Any other function is logged and reported as a failure.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Allow to execute only command: {@link Definitions.DeviceFunction#INPUT_FIRE_TV}
 */
public class HomeInputSwitchManager implements InputSwitchManagerApi {
    private static final String TAG = "HomeInputSwitchManager";

    private final GoHomeHandler goHomeHandler;


    public HomeInputSwitchManager(GoHomeHandler goHomeHandler) {
        this.goHomeHandler = goHomeHandler;
    }

    @Override public void switchInput(Definitions.DeviceFunction function) {
        // Passes a null callback, which the two-argument version checks before each use, so no
        // result is reported.
        this.switchInput(function, null);
    }

    @Override
    public void switchInput(Definitions.DeviceFunction function, InputSwitchManagerCallback callback) {
        // Calling equals on the constant means a null function causes no exception; it falls into
        // the unsupported branch.
        if (Definitions.DeviceFunction.INPUT_FIRE_TV.equals(function)) {
            goHomeHandler.goHome();
            if (callback != null) {
                callback.onSwitchInputSuccessfully();
            }
        } else {
            Logger.i(TAG, "Device function not supported:" + function);
            if (callback != null) {
                callback.onSwitchInputUnsuccessfully();
            }
        }
    }
}
