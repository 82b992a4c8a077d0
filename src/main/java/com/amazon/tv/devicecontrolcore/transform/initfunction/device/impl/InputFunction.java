/*
 * Builds one device command from a caller-supplied input string by calling the DccCommand
 * constructor directly, not the IR-blast helper, and wraps it in a DeviceTransformObject; the
 * context is ignored.
 */
package com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl;

import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.DeviceCommandFunction;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;

public class InputFunction extends DeviceCommandFunction {

    private String input;

    public InputFunction(String input, int blastCount) {
        super(blastCount);
        this.input = input;
    }

    @Override
    public DeviceTransformObject createTransformObject() {
        // The input is passed as an argument and also put in the description, e.g. "HDMI1" gives
        // "Input function: HDMI1"; a null input gives "Input function: null".
        DccCommand command = new DccCommand(0, input, 1,
            0L, false, true, blastCount,
            "Input function: " + input, null, null);

        return new DeviceTransformObject(command);
    }
}
