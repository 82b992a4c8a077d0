/*
 * Chooses between two pipelines by the stored type of the directive's device. For a TV, every
 * device of the STARK activity is deactivated with turnOffTv, then passed through the merge and
 * activity stages. Otherwise only the directive's device is deactivated with directCommand and
 * handed to the adapter stage.
 */
package com.amazon.tv.devicecontrolcore.strategy;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.pipeline.DccThreeStagePipeline;
import com.amazon.tv.devicecontrolcore.pipeline.DccTwoStagePipeline;
import com.amazon.tv.devicecontrolcore.pipeline.IPipeline;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.util.DirectiveUtil;
import com.amazon.tv.devicecontrolcore.util.TransformerUtil;

import java.util.List;

/**
 * Strategy for dealing with TurnOffDevice: a TV turns off the devices of its
 * activity, any other device is turned off by a direct command.
 */
public class TurnOffDeviceStrategy extends BaseStrategy {

    @Override
    public IPipeline getPipeline() {
        // The type lookup runs on every call, so the choice follows the data store's current
        // record for the device.
        return isTv() ? getTurnOffTvPipeline() : getTurnOffDevicePipeline();
    }

    private IPipeline getTurnOffTvPipeline() {
        // The devices come from the STARK activity, not from the directive's device id, so a TV
        // directive can switch off other devices of that activity.
        List<FullDevice> devices = DirectiveUtil.getDevicesForActivity(context.getDccDirective(),
                context.getUserDataStorePlugin(), Definitions.ActivityType.STARK.getId());

        return DccThreeStagePipeline.builder()
                .deviceStage(getDeviceStageTryDeActivate(devices,
                        TransformerUtil.getActivation(
                                "turnOffTv", extractIds(devices))))
                .mergeStage(getMergeStage())
                .activityStage(getActivityStage(context))
                .build();
    }

    private IPipeline getTurnOffDevicePipeline() {
        DccDirective directive = context.getDccDirective();
        // The device is wrapped in a list so the shared deactivate builder can handle the
        // single-device case.
        List<FullDevice> devices = DirectiveUtil.getDeviceAsList(directive,
                context.getUserDataStorePlugin(), directive.getDeviceId(), "TurnOffDeviceStrategy");
        return DccTwoStagePipeline.builder()
                .deviceStage(getDeviceStageTryDeActivate(
                        devices, TransformerUtil.getActivation("directCommand", directive.getDeviceId())))
                .adapterStage(getAdapterStage()).build();
    }

    private boolean isTv() {
        // Looks the device up by cid and device id and compares its type id with the TV type id.
        // Any other type takes the direct-command path.
        return context.getUserDataStorePlugin().getDevice(context.getDccDirective().getCid(),
                context.getDccDirective().getDeviceId()).getType() == Definitions.DeviceType.TV.getId();
    }

    @Override
    public String name() {
        return "TurnOffDeviceStrategy";
    }
}
