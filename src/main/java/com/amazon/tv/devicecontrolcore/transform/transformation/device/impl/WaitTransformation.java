/*
 * Inserts a wait after POWER_ON and POWER_OFF commands whose configured delay is positive. The
 * constructor captures the device's delays and wait target once; the apply check skips devices
 * without user data, and the per-command check requires the exact enum name plus a positive delay
 * for that direction. transformObject then emits the original command followed by a wait sized by
 * createWaitFunction.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

/**
 * Look for power_on / power_off commands and put wait command with appropriate delay after each of them
 */
public class WaitTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice> {
    private final String deviceType;
    private final String deviceId;
    /**
     * Zero or a negative value disables the wait for that direction in shouldTransformObject.
     */
    private final int powerOnDelay;
    private final int powerOffDelay;
    private final int inputDelay;

    public WaitTransformation(final FullDevice fullDevice) {
        super(fullDevice);

        // Type and id form the single target of every wait command this class creates.
        deviceType = TypeResolver.getDeviceType(fullDevice.getDevice().getType());
        deviceId = fullDevice.getDevice().getId();
        powerOnDelay = fullDevice.getDevice().getDelays().getPowerOnDelay().getDelayMillis();
        powerOffDelay = fullDevice.getDevice().getDelays().getPowerOffDelay().getDelayMillis();
        inputDelay = fullDevice.getDevice().getDelays().getInputDelay().getDelayMillis();
    }

    @Override
    protected boolean shouldApplyTransformation() {
        return !metadata.isUserdataless();
    }

    @Override
    protected boolean shouldTransformObject(final DeviceTransformObject runnableCommand) {
        // && binds tighter than ||, so each delay check pairs with its own name check; example:
        // powerOnDelay 0 and powerOffDelay 3000 match only POWER_OFF.
        return powerOnDelay > 0 && runnableCommand.getData().getName().equals(Definitions.DeviceFunction.POWER_ON.name()) ||
                powerOffDelay > 0 && runnableCommand.getData().getName().equals(Definitions.DeviceFunction.POWER_OFF.name());
    }

    @Override
    protected DeviceTransformObject transformObject(final DeviceTransformObject commandBucket) {
        // original
        commandBucket.addToResult(commandBucket.getData());
        // wait
        commandBucket.addToResult(createWaitFunction(commandBucket.getData().getName()));

        return commandBucket;
    }

    private DccCommand createWaitFunction(final String functionName) {
        // Any name other than POWER_ON falls through to the power-off delay; shouldTransformObject
        // only passes POWER_ON and POWER_OFF commands here.
        if (Definitions.DeviceFunction.POWER_ON.name().equals(functionName)) {
            return DccCommandUtil.createWaitCommand(functionName, powerOnDelay, DccCommandUtil.singleTargetSet(deviceType, deviceId), true);
        }
        return DccCommandUtil.createWaitCommand(functionName, powerOffDelay, DccCommandUtil.singleTargetSet(deviceType, deviceId), true);
    }

    @Override
    public String toString() {
        return "WaitTransformation(powerOnDelay=" + powerOnDelay + ", powerOffDelay=" + powerOffDelay + ", inputDelay="
                + inputDelay + ", deviceType=" + deviceType + ", deviceId=" + deviceId + ")";
    }
}
