/*
 * Builds a two-stage pipeline (device, adapter) that mutes or unmutes the directive's device
 * according to the payload's mute flag. When the device can't be resolved, an error is logged and
 * an empty device stage stands in.
 */
package com.amazon.tv.devicecontrolcore.strategy;

import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.pipeline.DccTwoStagePipeline;
import com.amazon.tv.devicecontrolcore.pipeline.IPipeline;
import com.amazon.tv.devicecontrolcore.stage.DeviceStage;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.util.DirectiveUtil;
import com.amazon.tv.devicecontrolcore.util.Logger;
import com.amazon.tv.devicecontrolcore.util.TransformerUtil;

public class MuteDeviceStrategy extends BaseStrategy {

    @Override
    public IPipeline getPipeline() {
        return DccTwoStagePipeline.builder()
                .deviceStage(getDeviceStage())
                .adapterStage(getAdapterStage())
                .build();
    }

    private DeviceStage getDeviceStage() {
        // The flag is read before the device lookup, so it is parsed even when the device turns
        // out to be missing.
        boolean isMute = getIsMute(context.getDccDirective());
        FullDevice device = DirectiveUtil.getDeviceFromDirective(context.getDccDirective(),
                context.getUserDataStorePlugin());
        if(device.getDevice() != null) {
            return DeviceStage.builder()
                    .deviceTransformer(TransformerUtil.getMuteTransformers(context,
                            device, isMute))
                    .context(context)
                    .build();
        } else {
            Logger.e("MuteDeviceStrategy", "Couldn't find device with id: " + context.getDccDirective().getDeviceId());
            return DeviceStage.builder().build();
        }
    }

    private static boolean getIsMute(DccDirective directive) {
        // True only for the text true in any letter case. A missing key or any other value gives
        // false.
        return Boolean.parseBoolean(directive.getPayload().get("mute"));
    }

    @Override
    public String name() {
        return "MuteDeviceStrategy";
    }
}
