/*
 * Turns TV power feed events into power confidence reports for the AVR and soundbar device types.
 * For each type it looks up the device configuration and stops if there is none. When the
 * configuration has no physical address and the FTV is directly connected to the TV, it reports
 * full confidence for a TRUE power state and zero for any other. Otherwise it reports an empty,
 * neutral confidence. The class annotations subscribe it to the same TV_POWER_STATUS feed key that
 * onMessageImpl checks.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device.impl;

import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.state.BoolState;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.dualmode.util.DeviceConfigurationProvider;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Device state provider for shadowable devices (AVR, soundbar).
 * It reports a power confidence based on TV power feed events.
 **/
@CacheState(true)
@Feed("TV_POWER_STATUS")
@Name(name = ShadowedDeviceProvider.NAME)
@TimeFunction(function = ConstantTimeFunction.class)
public class ShadowedDeviceProvider extends DeviceStateProvider {
    static final String NAME = "SHADOWED_DEVICE_PROVIDER";

    private static final String TAG = "ShadowedDeviceProvider";

    /**
     * Bounds of the reported power confidence: MIN stands for the device being off and MAX for it
     * being on.
     */
    static final double MIN_CONFIDENCE = 0.0;
    static final double MAX_CONFIDENCE = 1.0;
    /**
     * Each event is reported for these types in this order, one report per type that has a
     * configuration.
     */
    private static final DeviceType[] SHADOWABLE_DEVICES = new DeviceType[] {DeviceType.AVR, DeviceType.SOUNDBAR};

    /**
     * This resolves through DependencyInitializer.current() when the object is constructed, so the
     * dependency graph must already be set up by then.
     */
    private DeviceConfigurationProvider deviceConfigurationProvider =  DependencyInitializer.current()
            .getDeviceConfigurationProvider();

    @Override
    protected void initImpl(StateProviderDto dto) {
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        // Events with any other key are ignored, and nothing is reported for them.
        if ("TV_POWER_STATUS".equals(event.getKey())) {
            reportPowerStateForShadowedDevices(event);
        }
    }

    @Override
    protected void reInitImpl() {
    }

    private void reportPowerStateForShadowedDevices(FeedEvent event) {
        for (DeviceType deviceType : SHADOWABLE_DEVICES) {
            reportShadowedDevicePowerStatus(event, deviceType);
        }
    }

    private void reportShadowedDevicePowerStatus(FeedEvent event, DeviceType deviceType) {
        DeviceConfigurationProvider.BasicDeviceConfiguration deviceConfiguration =
                deviceConfigurationProvider.getDeviceConfiguration(deviceType);
        // An unconfigured type gets no report at all, not even a neutral one.
        if (deviceConfiguration == null) {
            return;
        }

        boolean shadowedDevice = isShadowedDevice(deviceConfiguration);
        if (shadowedDevice) {
            reportPowerStateFromEvent(deviceType, event);
        } else {
            reportNeutralConfidence(deviceType);
        }
    }

    private boolean isShadowedDevice(DeviceConfigurationProvider.BasicDeviceConfiguration deviceConfiguration) {
        // Both conditions must hold. Because && short-circuits, the topology lookup only runs for
        // configurations without a physical address.
        return deviceConfiguration != null && deviceConfiguration.getPhysicalAddress() == null && isFtvDirectlyConnectedToTv();
    }

    protected boolean isFtvDirectlyConnectedToTv() {
        // Failing to read the self address counts as not directly connected, which leads the
        // caller to report neutral confidence instead of mirroring the TV.
        boolean complexTopology;
        try {
            complexTopology = getSelfAddressTracker().isComplexTopology();
        } catch (InvalidEdidException e) {
            Logger.i(TAG, "Self address not available, assume FTV is not directly connected to TV");
            return false;
        }
        return !complexTopology;
    }

    private void reportPowerStateFromEvent(DeviceType deviceType, FeedEvent event) {
        BoolState power = event.getPower();
        if (power != null) {
            // For example, power TRUE gives 1.0, and FALSE or any other non-null BoolState gives
            // 0.0.
            double powerConfidence = BoolState.TRUE.equals(power) ? MAX_CONFIDENCE : MIN_CONFIDENCE;
            log("reporting " + deviceType + " power state from event: " + event);
            ConfDeviceState confDeviceState = new ConfDeviceState();
            confDeviceState.setPower(new StateValueConf(Double.valueOf(powerConfidence)));
            report(deviceType, confDeviceState);
        } else {
            // A null power value in the event is logged as an error and falls back to neutral
            // confidence, so a report is still sent for this type.
            Logger.e(TAG, "reporting empty confidence for " + deviceType + " <== error reading power state from feed event: " + event);
            reportNeutralConfidence(deviceType);
        }
    }

    private void reportNeutralConfidence(DeviceType deviceType) {
        log("reporting neutral confidence for device: " + deviceType);
        // A StateValueConf built with no arguments is what this class reports as neutral
        // confidence.
        report(deviceType, new ConfDeviceState().setPower(new StateValueConf()));
    }

}
