/*
 * Force-removes each command of a device that the matrix plugin reports as not allowed for the
 * given action. Device type and query parameters are pulled from the metadata once at
 * construction, and matrixless devices skip the list. Each item triggers one matrix query keyed by
 * the device type name, the command name and whether the command is an input. A missing context or
 * plugin leaves every item in place.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.plugins.adapters.MatrixTransformerPluginAdapter;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;
import com.amazon.tv.devicecontrolcore.util.MatrixUtil;

import java.util.HashMap;
import java.util.Map;

public class MatrixAllowedTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice> {
    private Definitions.DeviceType deviceType;
    private String action;
    private Map<String, String> params = new HashMap<>();

    public MatrixAllowedTransformation(FullDevice metadata, String action) {
        super(metadata);
        pullMetaData(metadata);
        this.action = action;
    }

    @Override
    public String toString() {
        return "MatrixAllowedTransformation(deviceType=" + deviceType + ", action=" + action + ", params=" + params
                + ")";
    }

    private void pullMetaData(FullDevice metadata) {
        deviceType = Definitions.DeviceType.getValueById(metadata.getDevice().getType());
        params = MatrixUtil.fillParams(metadata);
    }

    @Override
    protected boolean shouldApplyTransformation() {
        return !metadata.isMatrixless();
    }

    @Override
    protected boolean shouldTransformObject(DeviceTransformObject datum) {
        if (!verify()) {
            return false;
        }

        // Writes into the params map kept on the instance, putting the same action again for every
        // item.
        params.put("action", action);

        // A new adapter is built for each item, unlike the activity transformation, which caches
        // one.
        MatrixTransformerPluginAdapter matrixTransformerPluginAdapter = new MatrixTransformerPluginAdapter(context.getMatrixPlugin());
        // Negated: a true "allowed" answer keeps the item, and false selects it for removal.
        return !matrixTransformerPluginAdapter.query(deviceType.name(),
                params,
                new String[]{datum.getData().getName(), datum.getData().isInput() ? "input" : "not-input"},
                "allowed");
    }

    private boolean verify() {
        return context != null && context.getMatrixPlugin() != null;
    }

    @Override
    protected DeviceTransformObject transformObject(DeviceTransformObject datum) {
        datum.removeByForce();
        return datum;
    }
}
