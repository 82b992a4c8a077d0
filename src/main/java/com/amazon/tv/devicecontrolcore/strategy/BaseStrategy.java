/*
 * Shared stage builders for the concrete strategies. Each helper wraps a transformer from
 * TransformerUtil, together with the context held in a field, into a merge, activity, device or
 * adapter stage. setContext must run before any builder, because they all read that field.
 * Subclasses combine these stages in getPipeline, and getActivityActivationInputs and extractIds
 * produce the per-device maps and id arrays that the device-stage builders take.
 */
package com.amazon.tv.devicecontrolcore.strategy;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrolcore.models.DccActivity;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.wraps.DccDeviceActivity;
import com.amazon.tv.devicecontrolcore.stage.ActivityStage;
import com.amazon.tv.devicecontrolcore.stage.AdapterStage;
import com.amazon.tv.devicecontrolcore.stage.DeviceStage;
import com.amazon.tv.devicecontrolcore.stage.MergeStage;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformer.impl.activity.ActivityBaseSerialTransformer;
import com.amazon.tv.devicecontrolcore.transform.transformer.impl.merge.MergeBaseSerialTransformer;
import com.amazon.tv.devicecontrolcore.util.DirectiveUtil;
import com.amazon.tv.devicecontrolcore.util.TransformerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseStrategy implements IStrategy {
    /**
     * Package-private so subclasses in this package read it directly. It stays null until
     * setContext is called.
     */
    DccContext context;

    @Override
    public void setContext(final DccContext context) {
        this.context = context;
    }

    /**
     * Uses the directive's activity as resolved by DirectiveUtil to pick the standard merge
     * transformer.
     */
    MergeStage getMergeStage() {
        MergeBaseSerialTransformer mergeTransformer =
                TransformerUtil.getStandardMergeTransformer(context, DirectiveUtil.getActivity(context));
        return MergeStage.builder()
                .mergeBaseSerialTransformer(mergeTransformer)
                .context(context)
                .build();
    }

    /**
     * The parameter is used only to choose the transformer, while the stage receives the field.
     * Passing a context other than the field mixes the two in one stage.
     */
    ActivityStage getActivityStage(DccContext context) {
        ActivityBaseSerialTransformer activityTransformer = TransformerUtil
                .getStandardActivityTransformer(context);

        return ActivityStage.builder()
                .activityBaseSerialTransformer(activityTransformer)
                .context(this.context)
                .build();
    }

    /**
     * Pairs the directive's activity with the given input string when building the OTP activity
     * transformer.
     */
    ActivityStage getActivityStageWithOtp(final String input) {
        ActivityBaseSerialTransformer activityTransformer = TransformerUtil
                .getStandardOtpActivityTransformer(DirectiveUtil.getActivity(context),
                        context, input);

        return ActivityStage.builder()
                .activityBaseSerialTransformer(activityTransformer)
                .context(context)
                .build();
    }

    /**
     * Overload for callers without channel changers. It passes a fresh empty map, so that argument
     * never reaches the transformers as null.
     */
    DeviceStage getDeviceStageTryActivate(
            List<FullDevice> devices, Map<String,String> activations, Map<String, String> inputActivations,
            boolean requiresGetActivityStatus) {
        return getDeviceStageTryActivate(devices, activations,
                inputActivations, new HashMap<>(), requiresGetActivityStatus);
    }

    /**
     * TransformerUtil takes inputActivations before activations, the reverse of this method's
     * parameter order. Keep the order when editing the call. Unlike the deactivate path, null maps
     * are not replaced here.
     */
    DeviceStage getDeviceStageTryActivate(
            List<FullDevice> devices, Map<String,String> activations, Map<String, String> inputActivations,
            Map<String, String> channelChangers, boolean requiresGetActivityStatus) {

        return DeviceStage.builder()
                .deviceTransformers(TransformerUtil.getTryActivateTransformers(
                        context, devices, inputActivations, activations, channelChangers,
                        requiresGetActivityStatus))
                .context(context)
                .build();

    }

    DeviceStage getDeviceStageTryDeActivate(List<FullDevice> devices, Map<String,String> activations) {
        // A null activations map becomes an empty one, so callers may pass null.
        activations = activations != null ? activations : new HashMap<>();

        return DeviceStage.builder()
                .deviceTransformers(TransformerUtil.getTryDeactivateTransformers(
                        context, devices, activations))
                .context(context)
                .build();
    }

    DeviceStage getDeviceStageForTurnOnNonTvDevice(FullDevice device, Map< String, String > activationState) {
        return DeviceStage.builder()
                .deviceTransformers(TransformerUtil.getTurnOnNonTvDeviceTransformers(
                        context, device, activationState))
                .context(context)
                .build();
    }

    /**
     * The adapter stage gets only the context; no transformer is set on it.
     */
    AdapterStage getAdapterStage() {
        return AdapterStage.builder()
                .context(context)
                .build();
    }

    /**
     * Maps device id to activate function for every activity of the given type stored for the
     * directive's cid and dsn. Only functions whose DeviceFunction reports isInput are kept. When
     * a device has several such functions, or appears in several matching activities, the last one
     * seen wins.
     */
    Map<String, String> getActivityActivationInputs(int activityType) {
        Map<String, String> deviceActivationFunctions = new HashMap<>();

        List<DccActivity> activities = context.getUserDataStorePlugin()
                .getActivities(context.getDccDirective().getCid(), context.getDccDirective().getDsn());

        for (DccActivity activity : activities) {
            if (activity.getType() == activityType) {
                for (DccDeviceActivity dccDeviceActivity : activity.getDevices().values()) {
                    for (String function : dccDeviceActivity.getActivateFunctions()) {
                        Definitions.DeviceFunction deviceFunction =
                                Definitions.DeviceFunction.getValueForName(function);

                        if (deviceFunction.isInput()) {
                            deviceActivationFunctions.put(dccDeviceActivity.getId(), function);
                        }
                    }
                }
            }
        }

        return deviceActivationFunctions;
    }

    /**
     * Returns the device ids in list order, so devices [A, B] give {"A", "B"}. Each FullDevice
     * must hold a non-null device, and an empty list gives an empty array.
     */
    static String[] extractIds(List<FullDevice> devices) {
        String deviceIdHolder[] = new String[devices.size()];
        for(int i = 0; i < devices.size(); i++) {
            deviceIdHolder[i] = devices.get(i).getDevice().getId();
        }
        return deviceIdHolder;
    }
}
