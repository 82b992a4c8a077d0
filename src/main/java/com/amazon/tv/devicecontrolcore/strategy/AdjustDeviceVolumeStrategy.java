/*
 * Builds a two-stage pipeline (device stage, then adapter stage) that changes one device's volume.
 * The device stage looks up the directive's device and reads the signed volumeSteps from the
 * payload. It caps the magnitude at 25 and writes either that value or the device's own increment
 * into the device payload, then asks TransformerUtil for adjust-volume transformers. If the device
 * can't be resolved, an empty device stage is built instead and nothing is parsed.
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

/**
 * Strategy for managing AdjustVolume directives
 */
public class AdjustDeviceVolumeStrategy extends BaseStrategy {

    private static final String TAG = "AdjustDeviceVolumeStrategy";

    /*
        Maximum (positive or negative) number of volume steps.
     */
    private static final int MAX_PERCENT_VOLUME_STEPS = 25;

    /**
     * The device stage is built first, so the device lookup and payload write happen before the
     * adapter stage is created.
     */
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
        // Only the inner device is null-checked; the FullDevice wrapper returned by the lookup is
        // used as is.
        if (device.getDevice() != null) {
            // Parsing comes before capping, so a missing or non-numeric volumeSteps fails here. A
            // request of -40 becomes -25, and 7 stays 7.
            int volumeSteps = capVolumeSteps(getReceivedVolumeSteps(context.getDccDirective()));
            assignVolumeStepsToDevice(context.getDccDirective(), device, volumeSteps);
            // The direction comes from the capped requested steps, not from the value written to
            // the payload. When the default flag swaps in the device increment, the direction
            // still follows the request, and zero counts as not increasing.
            boolean isIncrease = volumeSteps > 0;
            return DeviceStage.builder()
                    .deviceTransformer(TransformerUtil.getAdjustVolumeTransformers(context,
                            device, isIncrease))
                    .context(context)
                    .build();
        } else {
            Logger.i(TAG, "Device for id: " + context.getDccDirective().getDeviceId() +
                    " is null, with endpoint:" + context.getDccDirective().getEndPointId());
            // An empty builder result has no transformer and no context, so the pipeline runs with
            // nothing to do for this device.
            return DeviceStage.builder().build();
        }
    }

    private static int getReceivedVolumeSteps(DccDirective directive) {
        // Throws NumberFormatException if volumeSteps is missing or not an integer.
        return Integer.parseInt(directive.getPayload().get("volumeSteps"));
    }

    /**
     * Keeps the sign and caps the magnitude. For -40: signum gives -1 and min(40, 25) gives 25, so
     * the result is -25. Zero stays zero.
     */
    private static int capVolumeSteps(int volumeSteps) {
        return Math.min(Math.abs(volumeSteps), MAX_PERCENT_VOLUME_STEPS) * Integer.signum(volumeSteps);
    }

    private static void assignVolumeStepsToDevice(DccDirective directive, FullDevice device, int volumeSteps) {
        // Overwrites any volumeSteps already in the device payload, storing it as a decimal string
        // that downstream transformers read.
        int volumeStepToUse = decideWhichVolumeStepsToUse(directive, device, volumeSteps);
        device.getPayload().put("volumeSteps", Integer.toString(volumeStepToUse));
    }

    /**
     * With volumeStepsDefault true, the requested steps are ignored: an increment of 3 is stored
     * as "3" even for a request of -10. A device without an increment gets -1. Otherwise the
     * capped request is used.
     */
    private static int decideWhichVolumeStepsToUse(DccDirective directive, FullDevice device,
            int receivedVolumeSteps) {
        if (volumeStepsAreReceivedByDefault(directive)) {
            // The device's own increment, or -1 when it has none
            Integer volumeIncrement = device.getDevice().getVolumeIncrement();
            return volumeIncrement != null ? volumeIncrement.intValue() : -1;
        }
        return receivedVolumeSteps;
    }

    /**
     * parseBoolean is true only for the text true in any letter case, so a missing key or any
     * other value keeps the requested steps.
     */
    private static boolean volumeStepsAreReceivedByDefault(DccDirective directive) {
        return Boolean.parseBoolean(directive.getPayload().get("volumeStepsDefault"));
    }

    @Override
    public String name() {
        return TAG;
    }
}
