/*
 * Handles a test broadcast that sets or clears the device type assigned to an input port.
 * canHandle checks the action first. handle then reads the port and type extras, chooses between
 * set and reset, and passes itself to the preference manager as the callback. The outcome
 * therefore shows up only in the log, through onSuccess or onFail.
 */
package com.amazon.tv.devicecontrol.test;

import android.content.Intent;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;

class InputsTestIntentHandler implements InputPreferenceManager.ResultCallback {

    private static final String TAG = "InputsTestIntentHandler";

    /* *************************************
     *     Intent parameters
     ************************************* */
    private static final String INTENT_SET_INPUT_NAME_ACTION =
            "com.amazon.tv.devicecontrol.TEST_INPUT_SET_NAME";
    private static final String EXTRAS_DEVICE_PORT = "devicePort";
    private static final String EXTRAS_DEVICE_TYPE = "deviceType";

    private final InputPreferenceManager inputPreferenceManager;

    public InputsTestIntentHandler(InputPreferenceManager inputPreferenceManager) {
        this.inputPreferenceManager = inputPreferenceManager;
    }

    /**
     * True only for a non-null intent whose action equals the set-name action; a null intent or a
     * null action yields false instead of throwing.
     */
    static boolean canHandle(final Intent intent) {
        return Optional.ofNullable(intent)
                .map(Intent::getAction)
                .filter(INTENT_SET_INPUT_NAME_ACTION::equals)
                .isPresent();
    }

    void handle(final Intent intent) {
        Logger.i(TAG, "Handling test Input Testing intent");
        // An intent without extras does nothing, not even a reset.
        Optional.ofNullable(intent.getExtras())
                .ifPresent(inputsBundle -> {
                    final String devicePort = inputsBundle.getString(EXTRAS_DEVICE_PORT);
                    final String deviceType = inputsBundle.getString(EXTRAS_DEVICE_TYPE);

                    // The port extra is resolved by its name, not parsed as a number.
                    final Definitions.DeviceFunction deviceFunction = Definitions.DeviceFunction
                            .getValueForName(devicePort);
                    // A missing or empty deviceType means clear: for example, devicePort present
                    // with no deviceType resets that port instead of assigning a type.
                    if (deviceType != null && !deviceType.isEmpty()) {
                        Logger.i(TAG, "Set a device name " + deviceType + " for port " + devicePort);
                        // The type extra must spell an activity type name exactly, because it is
                        // resolved with valueOf.
                        final Definitions.ActivityType activityType = Definitions.ActivityType
                                .valueOf(deviceType);
                        inputPreferenceManager.setInputDeviceType(deviceFunction, activityType, this);
                    } else {
                        Logger.i(TAG, "Reset input " + devicePort + " device type");
                        inputPreferenceManager.resetInputDeviceType(deviceFunction, this);
                    }
                });

    }

    @Override
    public void onSuccess() {
        Logger.i(TAG, "Input Device Type was set successfully");
    }

    @Override
    public void onFail() {
        Logger.e(TAG, "Failed to set Input Device Type");
    }
}
