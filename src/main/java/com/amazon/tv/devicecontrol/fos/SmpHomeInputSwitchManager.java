package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Sends the Home intent to FOS to switch to Fire TV input, but only if the current physical
 * input is valid.
 */
public class SmpHomeInputSwitchManager extends HomeInputSwitchManager {

    private static final String TAG = "SmpHomeInputSwitchManager";

    private final PhysicalInputProvider physicalInputProvider;

    public SmpHomeInputSwitchManager(
            GoHomeHandler goHomeHandler,
            PhysicalInputProvider physicalInputProvider) {
        super(goHomeHandler);
        this.physicalInputProvider = physicalInputProvider;
    }

    @Override
    public void switchInput(DeviceFunction input,
            InputSwitchManagerCallback callback) {
        // The switch is decided inside the provider's callback. When the physical input is not
        // valid, no Home intent is sent and the switch is reported as unsuccessful.
        physicalInputProvider.getCurrentInput(physicalInput -> {
            if (PhysicalInputProvider.inputIsValid(physicalInput)) {
                Logger.i(TAG, "Executing input switch to Fire TV home");
                super.switchInput(input, callback);
            } else if (callback != null) {
                callback.onSwitchInputUnsuccessfully();
            }
        });
    }
}
