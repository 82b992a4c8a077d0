/*
 * Placeholder device state provider that exposes fixed TV and AVR states. It caches its state,
 * uses a constant time function and listens on the OOBE feed under the name DUMMY_DEVICE. Its
 * init, reinit and message handlers are all empty, so none of its own code changes the two default
 * states it seeds in the constructor.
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

@CacheState(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed("OOBE")
@Name(name = "DUMMY_DEVICE")
public class DummyDeviceProvider extends DeviceStateProvider {

    public DummyDeviceProvider() {
        // Seeding happens in the constructor, so both entries exist before the manager's init()
        // hands the provider any stored data.
        putState(Definitions.DeviceType.TV, new ConfDeviceState());
        putState(Definitions.DeviceType.AVR, new ConfDeviceState());
    }

    @Override
    public void initImpl(StateProviderDto stateProviderDto) {
    }

    @Override
    protected void reInitImpl() {
        // ignore it
    }

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {

    }
}
