/*
 * Builds a three-stage pipeline that switches the devices of the STARK activity on or off
 * according to the payload's status. ON activates each device implicitly, adds input activations
 * from STARK activities, requests activity status and ends with the OTP activity stage for
 * implicit. Any other status deactivates the devices implicitly and ends with the standard
 * activity stage.
 */
package com.amazon.tv.devicecontrolcore.strategy;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.pipeline.DccThreeStagePipeline;
import com.amazon.tv.devicecontrolcore.pipeline.IPipeline;
import com.amazon.tv.devicecontrolcore.stage.DeviceStage;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.util.DirectiveUtil;
import com.amazon.tv.devicecontrolcore.util.TransformerUtil;

import java.util.List;

public class PdcStrategy extends BaseStrategy {

    @Override
    public IPipeline getPipeline() {
        // The match is exact and case-sensitive: ON gives true, while on or OFF give false. A
        // missing status makes equals be called on null and throw.
        boolean status = context.getDccDirective().getPayload().get("status").equals("ON");
        return DccThreeStagePipeline.builder()
                .deviceStage(determineDeviceStage(status))
                .mergeStage(getMergeStage())
                .activityStage(status ? getActivityStageWithOtp("implicit") : getActivityStage(context))
                .build();
    }

    private DeviceStage determineDeviceStage(boolean status) {
        // The device list is read once and used both as the transformer input and as the source of
        // the activation map's keys.
        List<FullDevice> devices = getDevicesInStarkActivity();
        if (status) {
            // Each STARK device id maps to implicit, and activity status is requested (true)
            // before activating.
            return getDeviceStageTryActivate(devices,
                    TransformerUtil.getActivation("implicit",
                            extractIds(devices)),
                    getActivityActivationInputs(Definitions.ActivityType.STARK.getId()),
                    true);
        } else {
            // The same implicit map is used to deactivate; input activations play no part when
            // turning off.
            return getDeviceStageTryDeActivate(devices,
                    TransformerUtil.getActivation("implicit",
                            extractIds(devices)));
        }
    }

    private List<FullDevice> getDevicesInStarkActivity() {
        return DirectiveUtil.getDevicesForActivity(context.getDccDirective(),
                context.getUserDataStorePlugin(), Definitions.ActivityType.STARK.getId());
    }

    @Override
    public String name() {
        return "PdcStrategy";
    }
}
