/*
 * Turns each physical input change event into a ConfDeviceState and publishes it under the device
 * type fixed at construction. A known input function gets confidence MAX_CONF (1); INPUT_UNKNOWN
 * yields an empty state with no input confidence set.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.util.Logger;

@Feed(value = "PhysicalInputObserver.PYSICAL_INPUT_CHANGE_KEY")
@Name(name = PhysicalInputDeviceProvider.NAME)
@TimeFunction(function = ConstantTimeFunction.class)
@CacheState(true)
public class PhysicalInputDeviceProvider extends DeviceStateProvider {

    public static final String NAME = "DEVICE_PHYSICAL_INPUT";
    private static final String TAG = "PhysicalInputDeviceProvider";
    private static final int MAX_CONF = 1;

    /**
     * Fixed per instance, so every event this provider handles is published under the same device
     * type, whatever the event holds.
     */
    private final Definitions.DeviceType deviceTypeForPublishState;

    public PhysicalInputDeviceProvider(Definitions.DeviceType deviceTypeForPublishState) {
        this.deviceTypeForPublishState = deviceTypeForPublishState;
    }

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        final Definitions.DeviceFunction function = feedEvent.getInputFunction();
        Logger.i(TAG, "Publish input:" + function);
        final ConfDeviceState state = new ConfDeviceState();
        // For INPUT_UNKNOWN the empty state is still published, not skipped.
        if (function != Definitions.DeviceFunction.INPUT_UNKNOWN) {
            state.setInputConfidence(function, MAX_CONF);
        }
        publishState(deviceTypeForPublishState, state);
    }

    @Override
    protected void initImpl(StateProviderDto stateProviderDto) {
        // not implemented
    }

    @Override
    protected void reInitImpl() {
        // not implemented
    }
}
