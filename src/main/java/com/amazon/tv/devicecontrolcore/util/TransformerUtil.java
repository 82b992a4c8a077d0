/*
 * Builds the transformer pipelines that turn device and activity requests into command sequences.
 * Each device builder starts a DeviceBaseSerialTransformer from one or more command functions for
 * a single device. It then registers transformations on it through chain in a fixed order. The
 * activation, deactivation and turn-on pipelines share wait, power-to-toggle and an optional
 * matrix step, and differ in which state detection steps they add. Every function takes its blast
 * count from getBlastCount, and the matrix step comes from getMatrixTransformation, which yields
 * null unless the context has a matrix plugin and the device appears in the matrix activation map.
 */
package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.wraps.DccProtocol;
import com.amazon.tv.devicecontrolcore.plugins.adapters.MatrixTransformerPluginAdapter;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.ChannelFunction;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.DuckFunction;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.InputFunction;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.MuteFunction;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.PowerOffFunction;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.PowerOnFunction;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.UnDuckFunction;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.UnMuteFunction;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.VolumeDownFunction;
import com.amazon.tv.devicecontrolcore.transform.initfunction.device.impl.VolumeUpFunction;
import com.amazon.tv.devicecontrolcore.transform.model.FullActivity;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.activity.OtpActivityTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.ChannelTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.DuckUnDuckToToggleTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.DuckWaitTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.ForceInputWithDualModeTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.InputStateDetectionTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.MatrixAllowedTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.MuteUnMuteToToggleTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.PowerStateDetectionTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.PowerToToggleTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.UnDuckWaitTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.VolumeIncrementTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.device.impl.WaitTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.merge.impl.BucketTimeOrderTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformation.merge.impl.OrderTransformation;
import com.amazon.tv.devicecontrolcore.transform.transformer.impl.activity.ActivityBaseSerialTransformer;
import com.amazon.tv.devicecontrolcore.transform.transformer.impl.device.DeviceBaseSerialTransformer;
import com.amazon.tv.devicecontrolcore.transform.transformer.impl.merge.MergeBaseSerialTransformer;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TransformerUtil {

    /**
     * Single-device power-on pipeline without the state detection steps that activation adds; the
     * result is a one-element immutable list. matrixActivationMap must be non-null even when there
     * is no matrix plugin, because getMatrixTransformation reads it in every case.
     */
    public static Collection<? extends DeviceBaseSerialTransformer> getTurnOnNonTvDeviceTransformers(DccContext dccContext, FullDevice device,
                                                                                                     Map<String,String> matrixActivationMap) {
        DeviceBaseSerialTransformer deviceTurnOnTransforms = new DeviceBaseSerialTransformer(
                dccContext, device, new PowerOnFunction(getBlastCount(device)));
        deviceTurnOnTransforms.chain(new WaitTransformation(device));
        deviceTurnOnTransforms.chain(new PowerToToggleTransformation(device));
        deviceTurnOnTransforms.chain(getMatrixTransformation(device, getMatrixPluginAdapter(dccContext), matrixActivationMap));

        return Collections.singletonList(deviceTurnOnTransforms);
    }

    /**
     * Builds one activation pipeline per device, in the order of the device list; an empty list
     * yields an empty result. The three maps are keyed by device id and must be non-null, since
     * each one is read for every device.
     */
    public static Collection<? extends DeviceBaseSerialTransformer> getTryActivateTransformers(DccContext dccContext,
                                                                                               List<FullDevice> devices,
                                                                                               Map<String, String> inputMap,
                                                                                               Map<String, String> matrixActivationMap,
                                                                                               Map<String, String> channelMap,
                                                                                               boolean probablyDualMode) {

        List<DeviceBaseSerialTransformer> transformers = new LinkedList<>();

        for(FullDevice device : devices) {
            transformers.add(getTryActivateTransformers(dccContext, inputMap, matrixActivationMap, channelMap, device, probablyDualMode));
        }

        return transformers;
    }

    /**
     * Activation pipeline for one device, in this order: power on, input when requested, and
     * channel when requested, followed by wait, toggle conversion, matrix routing, power and input
     * state detection, dual-mode input forcing and the channel step. Power state detection
     * receives true here, while the deactivation pipeline passes false.
     */
    private static DeviceBaseSerialTransformer getTryActivateTransformers(DccContext dccContext,
                                                                  Map<String, String> inputMap,
                                                                  Map<String, String> matrixActivationMap,
                                                                  Map<String, String> channelMap,
                                                                  FullDevice device,
                                                                  boolean probablyDualMode) {
            String deviceId = device.getDevice().getId();

            //adds the required functions to the potential transformation functions
            PowerOnFunction powerOnFunction = new PowerOnFunction(getBlastCount(device));
            // An input function is created only when inputMap has an entry for this device;
            // otherwise that constructor argument is null.
            InputFunction inputFunction = (inputMap.get(deviceId)
                    == null) ? null : new InputFunction(inputMap.get(deviceId), getBlastCount(device));
            // The channel function takes only the blast count. The channel value itself reaches
            // the pipeline through the ChannelTransformation chained at the end, under the same
            // map condition.
            ChannelFunction channelFunction = (channelMap.get(deviceId)) == null ? null : new ChannelFunction(getBlastCount(device));

            DeviceBaseSerialTransformer deviceTransforms =
                    new DeviceBaseSerialTransformer(dccContext, device, powerOnFunction, inputFunction, channelFunction);
            deviceTransforms.chain(new WaitTransformation(device));
            deviceTransforms.chain(new PowerToToggleTransformation(device));
            deviceTransforms.chain(getMatrixTransformation(device, getMatrixPluginAdapter(dccContext), matrixActivationMap));
            // Both detection steps read from the context's state plugin.
            deviceTransforms.chain(new PowerStateDetectionTransformation(device, dccContext.getStatePlugin(), true));
            deviceTransforms.chain(new InputStateDetectionTransformation(device, dccContext.getStatePlugin()));
            deviceTransforms.chain(new ForceInputWithDualModeTransformation(device, dccContext.getDualModePlugin(), probablyDualMode));
            deviceTransforms.chain(channelMap.get(deviceId) != null ? new ChannelTransformation(device, channelMap.get(deviceId)) : null);

        return deviceTransforms;
    }

    /**
     * Builds one power-off pipeline per device, in list order; an empty device list gives an empty
     * result.
     */
    public static Collection<? extends DeviceBaseSerialTransformer> getTryDeactivateTransformers(DccContext dccContext,
                                                                                                List<FullDevice> devices,
                                                                                                Map<String,String> matrixActivationMap) {
        List<DeviceBaseSerialTransformer> transformers = new LinkedList<>();

        for(FullDevice device : devices) {
            transformers.add(getDryDeactivateTransformer(dccContext, device, matrixActivationMap));
        }

        return transformers;
    }

    /**
     * Power-off pipeline for one device. Unlike activation, power state detection (with false) is
     * chained before the matrix step, and no input or channel steps are added.
     */
    private static DeviceBaseSerialTransformer getDryDeactivateTransformer(DccContext dccContext, FullDevice device, Map<String, String> matrixActivationMap) {
        DeviceBaseSerialTransformer powerOffTransforms = new DeviceBaseSerialTransformer(dccContext, device, new PowerOffFunction(getBlastCount(device)));
        powerOffTransforms.chain(new WaitTransformation(device));
        powerOffTransforms.chain(new PowerToToggleTransformation(device));
        powerOffTransforms.chain(new PowerStateDetectionTransformation(device, dccContext.getStatePlugin(), false));
        powerOffTransforms.chain(getMatrixTransformation(device, getMatrixPluginAdapter(dccContext), matrixActivationMap));
        return powerOffTransforms;
    }

    /**
     * Merge pipeline for a whole activity: OrderTransformation is chained before
     * BucketTimeOrderTransformation, and both are built from the same activity. The transformer's
     * second constructor argument is null.
     */
    public static MergeBaseSerialTransformer getStandardMergeTransformer(DccContext dccContext, FullActivity activity) {
        MergeBaseSerialTransformer mergeTransform = new MergeBaseSerialTransformer(dccContext, null);
        mergeTransform.chain(new OrderTransformation(activity));
        mergeTransform.chain(new BucketTimeOrderTransformation(activity));
        return mergeTransform;
    }

    /**
     * Activity transformer with nothing chained and a null second constructor argument.
     */
    public static ActivityBaseSerialTransformer getStandardActivityTransformer(DccContext dccContext) {
        return new ActivityBaseSerialTransformer(dccContext, null);
    }

    /**
     * Same as the standard activity transformer, but with a single OtpActivityTransformation built
     * from the activity and the given otp string.
     */
    public static ActivityBaseSerialTransformer getStandardOtpActivityTransformer(FullActivity activity, DccContext dccContext, String otp) {
        OtpActivityTransformation otpActivityTransform = new OtpActivityTransformation(activity, otp);
        ActivityBaseSerialTransformer activityTransform = new ActivityBaseSerialTransformer(dccContext, null);
        activityTransform.chain(otpActivityTransform);
        return activityTransform;
    }

    /**
     * isUp picks VolumeUpFunction or VolumeDownFunction, both with the device's blast count, and
     * VolumeIncrementTransformation is the only step chained after it.
     */
    public static DeviceBaseSerialTransformer getAdjustVolumeTransformers(DccContext dccContext, FullDevice fullDevice, boolean isUp) {
        DeviceBaseSerialTransformer deviceTransforms = new DeviceBaseSerialTransformer(dccContext, fullDevice, isUp ? new VolumeUpFunction(getBlastCount(fullDevice)) : new VolumeDownFunction(getBlastCount(fullDevice)));
        deviceTransforms.chain(new VolumeIncrementTransformation(fullDevice));
        return deviceTransforms;
    }

    /**
     * The duck flag selects both the function and its wait step, so DuckFunction always pairs with
     * DuckWaitTransformation and UnDuckFunction with UnDuckWaitTransformation. The toggle
     * conversion is chained after the wait.
     */
    public static DeviceBaseSerialTransformer getDuckUnDuckTransformers(DccContext dccContext, FullDevice fullDevice, boolean duck) {
        DeviceBaseSerialTransformer deviceTransforms = new DeviceBaseSerialTransformer(dccContext, fullDevice, duck ? new DuckFunction(getBlastCount(fullDevice)) : new UnDuckFunction(getBlastCount(fullDevice)));
        deviceTransforms.chain(duck ? new DuckWaitTransformation(fullDevice) : new UnDuckWaitTransformation(fullDevice));
        deviceTransforms.chain(new DuckUnDuckToToggleTransformation(fullDevice));
        return deviceTransforms;
    }

    /**
     * Mute pipeline with no wait step: the mute flag selects MuteFunction or UnMuteFunction,
     * followed only by the mute/unmute toggle conversion.
     */
    public static DeviceBaseSerialTransformer getMuteTransformers(DccContext dccContext, FullDevice fullDevice, boolean mute) {
        DeviceBaseSerialTransformer deviceTransforms = new DeviceBaseSerialTransformer(dccContext, fullDevice, mute ? new MuteFunction(getBlastCount(fullDevice)) : new UnMuteFunction(getBlastCount(fullDevice)));
        deviceTransforms.chain(new MuteUnMuteToToggleTransformation(fullDevice));
        return deviceTransforms;
    }

    /**
     * Maps every given device id to the same input. For example, getActivation("HDMI1", "tv",
     * "avr") returns {tv=HDMI1, avr=HDMI1}. Duplicate ids collapse to one entry, and passing no
     * ids gives an empty map.
     */
    public static Map<String, String> getActivation(String input, String ... deviceIds) {
        Map<String, String> activation = new HashMap<>();
        for(String deviceId : deviceIds){
            activation.put(deviceId, input);
        }
        return activation;
    }

    /**
     * Creates one MatrixAllowedTransformation per distinct destination value in
     * matrixActivationMap, all bound to this device, and returns the one for this device's own
     * destination. For example, with {tv=A, avr=A, box=B} and device box, transformations for A
     * and B are built and B's is returned. A device missing from the map, or a null plugin
     * adapter, gives null.
     */
    private static MatrixAllowedTransformation getMatrixTransformation(FullDevice device,
                                                                       MatrixTransformerPluginAdapter matrixTransformerPlugin,
                                                                       Map<String,String> matrixActivationMap) {

        Map<String, MatrixAllowedTransformation> composite = new HashMap<>();

        if(matrixTransformerPlugin != null) {
            for(Map.Entry<String,String> matrixDestinationEntry : matrixActivationMap.entrySet()) {

                // Entries that share a destination reuse the first transformation created for it.
                if(composite.get(matrixDestinationEntry.getValue()) == null) {
                    MatrixAllowedTransformation matrixTransform =
                            new MatrixAllowedTransformation(device, matrixDestinationEntry.getValue());
                    composite.put(matrixDestinationEntry.getValue(), matrixTransform);
                }
            }
        }

        return composite.get(matrixActivationMap.get(device.getDevice().getId()));
    }

    /**
     * Returns the blast count of the first protocol of type 0 in the device's protocol list. It
     * returns 1 when no protocol of that type exists, including when the list is empty.
     */
    public static int getBlastCount(FullDevice device) {
        for(DccProtocol protocol : device.getDevice().getProtocols()) {
            // protocol type 0 is infrared
            if(protocol.getType().intValue() == 0) {
                return protocol.getBlastCount();
            }
        }

        return 1;
    }

    /**
     * Wraps the context's matrix plugin, or returns null when there is none;
     * getMatrixTransformation builds transformations only when this is non-null.
     */
    private static MatrixTransformerPluginAdapter getMatrixPluginAdapter(DccContext dccContext) {
        return dccContext.getMatrixPlugin() != null ? new MatrixTransformerPluginAdapter(dccContext.getMatrixPlugin()) : null;
    }

}
