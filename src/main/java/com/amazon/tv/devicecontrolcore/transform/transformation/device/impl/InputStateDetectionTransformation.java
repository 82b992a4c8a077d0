/*
 * Marks for loose removal each command of a device whose name equals the input the state plugin
 * reports for that device id. Without a plugin the whole list is skipped.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrolcore.plugins.DccStatePlugin;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;

public class InputStateDetectionTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice> {

    private final DccStatePlugin statePlugin;

    public InputStateDetectionTransformation(FullDevice metadata, DccStatePlugin statePlugin) {
        super(metadata);
        this.statePlugin = statePlugin;
    }

    @Override
    public String toString() {
        return "InputStateDetectionTransformation(statePlugin=" + statePlugin + ")";
    }

    @Override
    protected boolean shouldApplyTransformation() {
        return statePlugin != null;
    }

    @Override
    protected boolean shouldTransformObject(DeviceTransformObject datum) {
        // Queries the plugin once per item, so the state is read fresh for every command in the
        // list.
        return datum.getData().getName()
                .equals(statePlugin.getState(metadata.getDevice().getId()).getInput());
    }

    @Override
    protected DeviceTransformObject transformObject(DeviceTransformObject datum) {
        // Only flags the item; compare removeByForce in the matrix transformation, which sets the
        // stronger mark.
        datum.removeLoosely();
        return datum;
    }
}
