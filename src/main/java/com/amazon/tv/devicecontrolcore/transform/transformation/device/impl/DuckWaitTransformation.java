/*
 * Adds a wait after each DUCK command of a device, using the device's configured duck delay. The
 * delay, type and id are read once at construction, and a null or non-positive delay skips the
 * whole list. For each DUCK item, the result gets the original command followed by a wait aimed
 * only at this device.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

public class DuckWaitTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice> {

    private final Integer delayMillis;
    private final String deviceType;
    private final String deviceId;

    public DuckWaitTransformation(FullDevice metadata) {
        super(metadata);
        // Reads through getDelays().getDuckDelay(), so the metadata must carry both objects when
        // this transformation is built.
        delayMillis = metadata.getDevice().getDelays().getDuckDelay().getDelayMillis();
        deviceType = TypeResolver.getDeviceType(metadata.getDevice().getType());
        deviceId = metadata.getDevice().getId();
    }

    @Override
    public String toString() {
        return "DuckWaitTransformation(delayMillis=" + delayMillis + ", deviceType=" + deviceType + ", deviceId="
                + deviceId + ")";
    }

    @Override
    protected boolean shouldApplyTransformation() {
        return delayMillis != null && delayMillis > 0;
    }

    @Override
    protected boolean shouldTransformObject(DeviceTransformObject datum) {
        String functionName = datum.getData().getName();
        if (Definitions.DeviceFunction.DUCK.equals(TypeResolver.getDeviceFuntion(functionName))) {
            return true;
        }
        return false;
    }

    @Override
    protected DeviceTransformObject transformObject(DeviceTransformObject datum) {
        // The original command is added back ahead of the wait, so the result holds both, in that
        // order.
        datum.addToResult(datum.getData());
        datum.addToResult(
                DccCommandUtil.createWaitCommand(datum.getData().getName(), delayMillis, DccCommandUtil.singleTargetSet(deviceType, deviceId), true));
        return datum;
    }
}
