/*
 * Builds a two-stage pipeline (device, adapter) that applies a duck or un-duck to the directive's
 * device, with the direction fixed when the strategy is constructed. If the device can't be
 * resolved, an error is logged and an empty device stage is used.
 */
package com.amazon.tv.devicecontrolcore.strategy;

import com.amazon.tv.devicecontrolcore.pipeline.DccTwoStagePipeline;
import com.amazon.tv.devicecontrolcore.pipeline.IPipeline;
import com.amazon.tv.devicecontrolcore.stage.DeviceStage;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.util.DirectiveUtil;
import com.amazon.tv.devicecontrolcore.util.Logger;
import com.amazon.tv.devicecontrolcore.util.TransformerUtil;

public class DuckVolumeStrategy extends BaseStrategy {

    private static final String TAG = "DuckVolumeStrategy";
    /**
     * Fixed per instance and passed unchanged to getDuckUnDuckTransformers, so each direction
     * needs its own strategy object.
     */
    private final boolean isDuck;

    public DuckVolumeStrategy(boolean isDuck) {
        this.isDuck = isDuck;
    }

    @Override
    public IPipeline getPipeline() {
        return DccTwoStagePipeline.builder()
                .deviceStage(getDeviceStage())
                .adapterStage(getAdapterStage())
                .build();
    }

    private DeviceStage getDeviceStage() {
        FullDevice device = DirectiveUtil.getDeviceFromDirective(context.getDccDirective(),
                context.getUserDataStorePlugin());
        // Only the inner device is checked; the FullDevice wrapper itself is assumed non-null.
        if(device.getDevice() != null) {
            return DeviceStage.builder()
                    .deviceTransformer(TransformerUtil.getDuckUnDuckTransformers(context,
                            device, isDuck))
                    .context(context)
                    .build();
        } else {
            Logger.e(TAG, "Couldn't find device with id: " + context.getDccDirective().getDeviceId());
            return DeviceStage.builder().build();
        }
    }

    @Override
    public String name() {
        return TAG;
    }
}
