/*
 * Adapts the platform AmazonInputSwitchManager to the app's InputSwitchManagerApi and
 * CurrentInputNotifier. Every entry point converts a DeviceFunction to an Amazon input id through
 * FosInputActivityType and asks the manager to switch to it. Functions without an id are only
 * logged.
 */
package com.amazon.tv.devicecontrol.fos;

import android.content.Context;

import com.amazon.android.amazoninputswitch.AmazonInputSwitchManager;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.util.Logger;

public class AmazonInputSwitchManagerWrapper implements InputSwitchManagerApi, CurrentInputNotifier {

    private static final String TAG = "AmazonInputSwitchManagerWrapper";
    private AmazonInputSwitchManager inputSwitchManager;

    public AmazonInputSwitchManagerWrapper(Context context) {
        inputSwitchManager = AmazonInputSwitchManager.getAmazonInputSwitchManager(context);
    }

    @Override
    public void notifyCurrentInput(Definitions.DeviceFunction requestedFunction) {
        switchInput(requestedFunction);
    }

    @Override
    public void switchInput(Definitions.DeviceFunction deviceFunction, InputSwitchManagerCallback inputSwitchManagerCallback) {
        switchInput(deviceFunction);
        if (inputSwitchManagerCallback != null) {
            inputSwitchManagerCallback.onSwitchInputSuccessfully();
        }
    }

    @Override
    public void switchInput(Definitions.DeviceFunction deviceFunction) {
        int inputId = FosInputActivityType.getAmazonInputId(deviceFunction);
        // -1 is treated as "no mapped input", and the manager is not called.
        if (inputId != -1) {
            Logger.i(TAG, "switch to input: " + deviceFunction + ", inputId: " + inputId);
            inputSwitchManager.switchInput(inputId);
        } else {
            Logger.i(TAG, "Input not supported: " + deviceFunction + ", inputId: " + inputId);
        }
    }
}
