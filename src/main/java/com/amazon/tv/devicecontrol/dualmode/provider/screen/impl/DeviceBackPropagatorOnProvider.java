/*
 * Republishes device states carried by DEVICE_TO_SCREEN feed events as screen state. Each matching
 * message's per-device state map is converted, together with this device's own physical address,
 * into a screen state and published. The annotations enable state caching and disable debouncing.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import java.util.Map;

/**
 * A class representing device back propagator on.
 *
 * Purpose of this provider is to monitor device state and publish specific
 * state to screen state - on or off.
 */
@CacheState(true)
@Debounce(debounceRateMillis = 2000, enable = false)
@Feed("DEVICE_TO_SCREEN")
@Name(name = "DEVICE_TO_SCREEN_ON")
@TimeFunction(function = ConstantTimeFunction.class)
public class DeviceBackPropagatorOnProvider extends ScreenStateProvider {

    private static final String TAG = DeviceBackPropagatorOnProvider.class.getSimpleName();

    private final HdmiCecApi hdmiCecApi;

    public DeviceBackPropagatorOnProvider(HdmiCecApi hdmiCecApi) {
        this.hdmiCecApi = hdmiCecApi;
    }

    @Override
    protected void onMessageImpl(FeedEvent message) {
        // Other feed keys are ignored; the self address is read again for each message, so a
        // changed address is picked up.
        if ("DEVICE_TO_SCREEN".equals(message.getKey())) {
            publishState(StateUtil.convert(extractState(message), getSelfAddressTracker().getSelfAddress()));
        }
    }

    private Map<Definitions.DeviceType, ConfDeviceState> extractState(FeedEvent message) {
        return message.toStateMap();
    }

    /**
     * Nothing to set up; the provider only reacts to feed messages.
     */
    @Override
    public void initImpl(StateProviderDto stateProviderDto) {
    }

    @Override
    protected void reInitImpl() {
    }
}
