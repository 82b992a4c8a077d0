package com.amazon.tv.devicecontrolcore.strategy;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.models.wraps.DccMetadata;
import com.amazon.tv.devicecontrolcore.pipeline.DccThreeStagePipeline;
import com.amazon.tv.devicecontrolcore.pipeline.DccTwoStagePipeline;
import com.amazon.tv.devicecontrolcore.pipeline.IPipeline;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.util.DirectiveUtil;
import com.amazon.tv.devicecontrolcore.util.TransformerUtil;

import java.util.List;
import java.util.Map;

/**
 * Strategy class to turn on a device. A TV is turned on through the STARK activity, optionally switching its
 * inputs; any other appliance is turned on with a direct command.
 */
public class TurnOnDeviceStrategy extends BaseStrategy {

    /**
     * @return device pipeline for the turnOn appliance scenarios, it is a two stage pipeline if it is not a tv and
     * a three stage pipeline if its a TV which includes activity stage.
     */
    @Override
    public IPipeline getPipeline() {
        // The device type is looked up in the user data store on every call, so each call picks
        // the pipeline from the current stored device.
        return isTv() ? getTurnOnTvPipeline() : getTurnOnDevicePipeline();
    }

    /**
     * Creates and returns a three stage pipeline with turn On Activity ( STARK ) commands. If the metadata asks for
     * turning on the TV inputs, the activity stage is built with the turnOnTvInputsOn otp.
     *
     * @return three stage pipeline with turn On Activity ( STARK ) commands and turn on tv commands if they are present
     */
    private IPipeline getTurnOnTvPipeline() {
        // Get the appliances and build appliance stage
        final DccDirective directive = context.getDccDirective();
        // Only the appliances tied to the STARK activity are collected; their ids make up the
        // activation payload of the device stage.
        final List<FullDevice> appliances = DirectiveUtil.getDevicesForActivity(directive,
                context.getUserDataStorePlugin(), Definitions.ActivityType.STARK.getId());

        // Device, merge and activity stages are combined into one pipeline
        DccThreeStagePipeline.DccThreeStagePipelineBuilder builder =
                DccThreeStagePipeline.builder();
        // This and isSwitchingInputs read the same isTurnOnTvInputs flag, so the device stage
        // activation and the activity stage follow the same choice.
        final String turnOnActivation = getActivationForTurnOnTv();
        builder.deviceStage(getDeviceStageTryActivate(appliances,
                TransformerUtil.getActivation(turnOnActivation, BaseStrategy.extractIds(appliances)),
                getActivityActivationInputs(Definitions.ActivityType.STARK.getId()), true));
        builder.mergeStage(getMergeStage());
        // With inputs switching, the activity stage uses the same otp name that
        // getActivationForTurnOnTv returns when the flag is true.
        builder.activityStage(isSwitchingInputs() ? getActivityStageWithOtp("turnOnTvInputsOn") :
                getActivityStage(context));

        return builder.build();
    }

    /**
     * @return Two stage pipeline turn On a non TV device, includes the Device stage and Adapter stage.
     */
    private IPipeline getTurnOnDevicePipeline() {
        // Get the device from the request
        final DccDirective directive = context.getDccDirective();
        final FullDevice device = DirectiveUtil.getDeviceFromDirective(directive,
                context.getUserDataStorePlugin());

        // Build device Stage
        final String deviceActivation = "directCommand";
        // The directive's device id is passed as the payload of the directCommand activation.
        final String directCommand = directive.getDeviceId();
        final Map<String, String> activationMetadata =
                TransformerUtil.getActivation(deviceActivation, directCommand);
        DccTwoStagePipeline.DccTwoStagePipelineBuilder builder =
                DccTwoStagePipeline.builder();
        builder.deviceStage(getDeviceStageForTurnOnNonTvDevice(device, activationMetadata));
        builder.adapterStage(getAdapterStage());

        return builder.build();
    }

    /**
     * @return true if its a TV device, false otherwise.
     */
    private boolean isTv() {
        final DccDirective directive = context.getDccDirective();
        final String cid = directive.getCid();
        final String deviceId = directive.getDeviceId();

        return context.getUserDataStorePlugin().getDevice(cid, deviceId).getType()
            == Definitions.DeviceType.TV.getId();
    }

    /**
     * Picks the tv activation ( Turn ON TV inputs or Just Turn on TV ) based on the stored metadata.
     *
     * @return activation for the Turn On TV commands in the device profile
     */
    private String getActivationForTurnOnTv() {
        final DccMetadata dccMetadata = getDccMetadata();
        // parseBoolean is true only for "true" in any case; a missing key or null value gives
        // false and so "turnOnTvInputsOff".
        final boolean isTurnOnTvAndInputs = Boolean.parseBoolean(
                dccMetadata.getCustomMetadata().get("isTurnOnTvInputs"));

        return isTurnOnTvAndInputs ? "turnOnTvInputsOn" : "turnOnTvInputsOff";
    }

    /**
     * Turning on the tv either just turns on the TV or also switches its inputs, as flagged by the
     * isTurnOnTvInputs metadata.
     *
     * @return true if its a Switch Input scenario, false otherwise
     */
    private boolean isSwitchingInputs() {
        final DccMetadata dccMetadata = getDccMetadata();

        return Boolean.parseBoolean(dccMetadata.getCustomMetadata().get("isTurnOnTvInputs"));
    }

    /**
     * Get the metadata stored in the user data store for the directive's customer and device.
     *
     * @return DccMetadata from the user data store
     */
    private DccMetadata getDccMetadata() {
        // Metadata is keyed by cid and dsn, while isTv looks the device up by cid and deviceId.
        return context.getUserDataStorePlugin()
                .getMetadata(context.getDccDirective().getCid(),
                        context.getDccDirective().getDsn());
    }

    @Override
    public String name() {
        return "TurnOnDeviceStrategy";
    }
}
