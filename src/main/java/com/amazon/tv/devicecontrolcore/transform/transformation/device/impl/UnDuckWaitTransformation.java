/*
 * Surrounds each UN_DUCK command with optional waits taken from the device's un-duck delay
 * settings. The constructor reads both delays and the wait target, the resolved device type plus
 * id, once. The apply check skips the device when neither delay is positive, and transformObject
 * emits the pre-wait, the command, then the post-wait into the command's result.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

import lombok.ToString;

@ToString
public class UnDuckWaitTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice> {
    /**
     * Nullable; null or a non-positive value means no wait after the command.
     */
    private final Integer delayMillis;
    /**
     * Nullable; null or a non-positive value means no wait before the command.
     */
    private final Integer preDelayMillis;
    private final String deviceType;
    private final String deviceId;

    public UnDuckWaitTransformation(final FullDevice device) {
        super(device);
        delayMillis = device.getDevice().getDelays().getUnDuckDelay().getDelayMillis();
        preDelayMillis = device.getDevice().getDelays().getUnDuckPreDelay().getDelayMillis();
        deviceType = TypeResolver.getDeviceType(device.getDevice().getType());
        deviceId = device.getDevice().getId();
    }

    @Override
    protected boolean shouldApplyTransformation() {
        // Each null check comes before its comparison because unboxing a null Integer would throw.
        return (delayMillis != null && delayMillis > 0) || (preDelayMillis != null && preDelayMillis > 0);
    }

    @Override
    protected boolean shouldTransformObject(final DeviceTransformObject runnableCommand) {
        final Definitions.DeviceFunction function = TypeResolver.getDeviceFuntion(runnableCommand.getData().getName());

        return function == Definitions.DeviceFunction.UN_DUCK;
    }

    @Override
    protected DeviceTransformObject transformObject(final DeviceTransformObject commandBucket) {
        // Example: a pre-delay of 200 and a delay of 500 give wait(200), UN_DUCK, wait(500); a
        // pre-delay of 0 drops the first wait.
        if (preDelayMillis != null && preDelayMillis > 0) {
            commandBucket.addToResult(DccCommandUtil.createWaitCommand(commandBucket.getData().getName(), preDelayMillis, DccCommandUtil.singleTargetSet(deviceType, deviceId), true));
        }

        // The original command is added explicitly between the two waits, so the order in the
        // result is fixed by these three calls.
        commandBucket.addToResult(commandBucket.getData());

        if (delayMillis != null && delayMillis > 0) {
            commandBucket.addToResult(DccCommandUtil.createWaitCommand(commandBucket.getData().getName(), delayMillis, DccCommandUtil.singleTargetSet(deviceType, deviceId), true));
        }

        return commandBucket;
    }
}
