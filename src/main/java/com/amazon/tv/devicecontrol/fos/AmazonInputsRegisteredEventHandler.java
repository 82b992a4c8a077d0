/*
 * Regenerates and saves the default TV activities when the platform reports registered inputs that
 * include one this device watches. The watch list is fixed at construction from device info.
 * inputsRegistered checks the reported ids against that list and calls DefaultTvGenerator only on
 * a match.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.managers.DefaultTvGenerator;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.List;

public class AmazonInputsRegisteredEventHandler {
    private static final String TAG = "AmazonInputsRegisteredEventHandler";
    private static final List<FosInputActivityType> CUBE_INPUTS_TO_WATCH = Arrays.asList(FosInputActivityType.HDMI);

    private final DefaultTvGenerator defaultTvGenerator;
    private final List<FosInputActivityType> inputsToWatch;

    public AmazonInputsRegisteredEventHandler(DefaultTvGenerator defaultTvGenerator, FireTvDeviceInfo fireTvDeviceInfo) {
        this.defaultTvGenerator = defaultTvGenerator;
        // Inputs are watched only on a Fire TV Cube with physical inputs.
        inputsToWatch = (fireTvDeviceInfo.hasPhysicalInputs() && fireTvDeviceInfo.isFireTvCube()) ? CUBE_INPUTS_TO_WATCH : Arrays.asList();
    }

    /**
     * On devices with an empty watch list this always returns early, so the generator is never
     * called. inputs must be non-null.
     */
    public void inputsRegistered(List<Integer> inputs) {
        if (!isRequiredInputsRegistered(inputs)) {
            Logger.w(TAG, "Received inputs not registered to watch.");
            return;
        }
        defaultTvGenerator.generateAndSaveTvActivities();
    }

    /**
     * The loop does not stop at the first match, so every matched input is logged. If inputs holds
     * the HDMI id plus unrelated ids, the result is true and one line is logged.
     */
    private boolean isRequiredInputsRegistered(List<Integer> inputs) {
        boolean isRequiredInputsRegistered = false;
        for (FosInputActivityType input : inputsToWatch) {
            if (inputs.contains(input.getAmazonInputId())) {
                isRequiredInputsRegistered = true;
                Logger.i(TAG, "Received input. Matched input name: " + input.getInputName() + " input id: " + input.getAmazonInputId());
            }
        }
        return isRequiredInputsRegistered;
    }
}
