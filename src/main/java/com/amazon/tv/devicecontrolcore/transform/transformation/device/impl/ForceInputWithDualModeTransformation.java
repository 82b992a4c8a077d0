/*
 * Marks every input-selection command of a device to be kept by force when the dual-mode plugin's
 * current mode conflicts with the FTV-activity flag. The condition holds in ECHO mode while the
 * flag is set, or in FIRE_TV mode while it is clear. In every other case, including when there is
 * no plugin, nothing changes.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.Mode;
import com.amazon.tv.devicecontrolcore.plugins.DccDualModePlugin;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

public class ForceInputWithDualModeTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice> {

    private final boolean isActivatingFtvActivity;
    private final DccDualModePlugin dualModePlugin;

    public ForceInputWithDualModeTransformation(FullDevice metadata, DccDualModePlugin dualModePlugin, boolean isActivatingFtvActivity) {
        super(metadata);
        this.isActivatingFtvActivity = isActivatingFtvActivity;
        this.dualModePlugin = dualModePlugin;
    }

    @Override
    protected boolean shouldApplyTransformation() {
        if (dualModePlugin == null) {
            return false;
        }

        // Any mode other than these two names leaves the list untouched.
        String mode = dualModePlugin.getMode().getMode();
        if ((mode.equals(Mode.ECHO.name()) && isActivatingFtvActivity) ||
                (mode.equals(Mode.FIRE_TV.name()) && !isActivatingFtvActivity)) {
            return true;
        }

        return false;
    }

    @Override
    protected boolean shouldTransformObject(DeviceTransformObject datum) {
        String functionName = datum.getData().getName();
        Definitions.DeviceFunction deviceFunction = TypeResolver.getDeviceFuntion(functionName);

        // Items are selected by the resolved function's input flag, not by name.
        return deviceFunction.isInput();
    }

    @Override
    protected DeviceTransformObject transformObject(DeviceTransformObject datum) {
        // Only flags the item; whatever reads DeviceTransformObject later decides what keeping by
        // force does.
        datum.keepByForce();
        return datum;
    }
}
