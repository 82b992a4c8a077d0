/*
 * Inserts one OTP command into an activity's command list right after its last POWER_ON or
 * POWER_TOGGLE command. shouldTransform builds the matrix adapter lazily from the context's matrix
 * plugin and asks it, once per device of the activity, whether the action is allowed; any denial
 * skips the insertion. performTransformation then finds the last power index and returns a new
 * linked list with the OTP entry after it, leaving the input list unmodified. setContext must be
 * called before transform, or verify fails and nothing is added.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.activity;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.models.DccTarget;
import com.amazon.tv.devicecontrolcore.plugins.adapters.MatrixTransformerPluginAdapter;
import com.amazon.tv.devicecontrolcore.transform.model.ActivityTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullActivity;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseActivityTransformation;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;
import com.amazon.tv.devicecontrolcore.util.DccTuple;
import com.amazon.tv.devicecontrolcore.util.MatrixUtil;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OtpActivityTransformation extends BaseActivityTransformation<ActivityTransformObject, FullActivity> {

    /**
     * Passed to the matrix query as the "action" parameter for every device.
     */
    private String action;

    /**
     * Created on first use and reused on later calls.
     */
    MatrixTransformerPluginAdapter matrixTransformerPluginAdapter;

    public OtpActivityTransformation(FullActivity metadata, String action) {
        super(metadata);
        this.action = action;
    }

    @Override
    protected boolean shouldTransform(List<ActivityTransformObject> data) {
        if (!verify()) {
            return false;
        }
        if (matrixTransformerPluginAdapter == null) {
            matrixTransformerPluginAdapter = new MatrixTransformerPluginAdapter(context.getMatrixPlugin());
        }

        boolean isAllowed = true;

        // Results are ANDed over all devices, so a single denial makes the result false, and an
        // activity with no devices yields true.
        for (FullDevice device : metadata.getDevices()) {
            Map<String, String> params = MatrixUtil.fillParams(device);
            params.put("action", action);
            isAllowed &= matrixTransformerPluginAdapter.query(TypeResolver.getDeviceType(device.getDevice().getType()),
                    params,
                    new String[]{
                            "NOT_APPLICABLE",
                            "cec"
                    },
                    "allowed");
        }

        return isAllowed;
    }

    private boolean verify() {
        return context != null && context.getMatrixPlugin() != null;
    }

    @Override
    protected List<ActivityTransformObject> performTransformation(List<ActivityTransformObject> data) {
        int powerPosition = findLastPowerPosition(data);

        return addOtpToPostition(data, powerPosition);
    }

    /**
     * Scans from the end so the last match wins; -1 means the list has no power command.
     */
    private int findLastPowerPosition(List<ActivityTransformObject> data) {
        for (int i = data.size() - 1; i >= 0; i--) {
            ActivityTransformObject transformObject = data.get(i);
            if (isPowerCommand(transformObject)) {
                return i;
            }
        }

        return -1;
    }

    private boolean isPowerCommand(ActivityTransformObject transformObject) {
        String functionName = transformObject.getData().getSecond().getName();
        return Definitions.DeviceFunction.POWER_ON.name().equals(functionName) ||
                Definitions.DeviceFunction.POWER_TOGGLE.name().equals(functionName);
    }

    /**
     * The target is a newly constructed DccTarget with no fields set here.
     */
    private ActivityTransformObject createOtpActivityTransformation() {
        DccTarget target = new DccTarget();
        DccCommand command = DccCommandUtil.createOtp();

        return new ActivityTransformObject(new DccTuple<>(target, command));
    }

    private List<ActivityTransformObject> addOtpToPostition(List<ActivityTransformObject> data, int position) {
        LinkedList<ActivityTransformObject> result = new LinkedList<>(data);
        // With position -1 (no power command) the OTP goes to index 0; for example, a power
        // command at index 2 of 4 puts the OTP at index 3.
        result.add(position + 1, createOtpActivityTransformation());
        return result;
    }
}
