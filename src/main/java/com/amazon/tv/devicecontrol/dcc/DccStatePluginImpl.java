/*
 * Builds a DccState snapshot of one device for Device Controller Core. It looks the device up by
 * id and asks DeviceStateAggregator for the aggregated state of that device's type. It then copies
 * the power, input and mute entries into the result. Any entry that reading the aggregated state
 * fails on with a JSONException is reported as "unknown" rather than failing the whole call.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrolcore.models.DccState;
import com.amazon.tv.devicecontrolcore.plugins.DccStatePlugin;

import org.json.JSONException;

/**
 * Class used to give access to device states on Device Controller Core.
 */

public class DccStatePluginImpl implements DccStatePlugin {

    private static final String TAG = "DccStatePluginImpl";

    private final DeviceManager deviceManager;
    private final DeviceStateAggregator stateAggregator;

    public DccStatePluginImpl(DeviceManager deviceManager, DeviceStateAggregator stateAggregator) {
        this.deviceManager = deviceManager;
        this.stateAggregator = stateAggregator;
    }

    @Override
    public DccState getState(String deviceId) {
        Device device = deviceManager.getDeviceById(deviceId);
        Definitions.DeviceType deviceType = device.getDeviceType();

        // The aggregator is narrowed to this device's type, and that type's entry is taken from
        // the resulting map and converted with asFuzzy; only the type is passed, so two devices of
        // the same type read the same aggregated state.
        return createDccState(deviceId, deviceType,
                stateAggregator.filter(deviceType).aggregate(null).get(deviceType).asFuzzy());
    }

    private static DccState createDccState(String deviceId, Definitions.DeviceType deviceType,
                                           Dtos.DeviceState aggregatedState) {
        DccState dccState = new DccState();
        dccState.setDeviceId(deviceId);
        // Device type is stored as its enum constant name.
        dccState.setDeviceType(deviceType.name());

        setPowerState(aggregatedState, dccState);
        setInputState(aggregatedState, dccState);
        setMuteState(aggregatedState, dccState);

        return dccState;
    }

    private static void setPowerState(Dtos.DeviceState aggregatedState, DccState dccState) {
        try {
            dccState.setPower(aggregatedState.getString("power"));
        } catch (JSONException e) {
            dccState.setPower("unknown");
        }
    }

    private static void setInputState(Dtos.DeviceState aggregatedState, DccState dccState) {
        try {
            dccState.setInput(aggregatedState.getString("input"));
        } catch (JSONException e) {
            dccState.setInput("unknown");
        }
    }

    private static void setMuteState(Dtos.DeviceState aggregatedState, DccState dccState) {
        try {
            dccState.setMute(aggregatedState.getString("volume"));
        } catch (JSONException e) {
            dccState.setMute("unknown");
        }
    }
}
