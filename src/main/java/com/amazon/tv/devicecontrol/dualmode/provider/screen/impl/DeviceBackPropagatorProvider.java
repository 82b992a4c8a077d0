/*
 * Turns DEVICE_TO_SCREEN feed events, which carry a state per device type, into a screen state and
 * publishes it. onMessageImpl extracts the device map and passes it through
 * StateUtil.convertBasedOnPower before publishing. Initialisation and re-initialisation do
 * nothing, so the provider keeps no state of its own beyond what the base class holds.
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

import java.util.Map;

@Name(name = "DEVICE_TO_SCREEN")
@Feed("DEVICE_TO_SCREEN")
@CacheState(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Debounce(debounceRateMillis = 2000L, enable = false)
public class DeviceBackPropagatorProvider extends ScreenStateProvider {

    private static final String TAG = "DeviceBackPropagatorProvider";

    /**
     * Static, so it needs no provider instance; it delegates to FeedEvent.toStateMap.
     */
    public static Map<Definitions.DeviceType, ConfDeviceState> extractState(final FeedEvent msg) {
        return msg.toStateMap();
    }

    @Override
    protected void onMessageImpl(final FeedEvent msg) {
        // Events with any other key are ignored and publish nothing.
        if ("DEVICE_TO_SCREEN".equals(msg.getKey())) {
            final Map<Definitions.DeviceType, ConfDeviceState> deviceStateMap = extractState(msg);
            publishState(StateUtil.convertBasedOnPower(deviceStateMap));
        }
    }

    /**
     * The cached state passed in is never read.
     */
    @Override
    public void initImpl(StateProviderDto cache) {
    }

    @Override
    protected void reInitImpl() {
    }
}
