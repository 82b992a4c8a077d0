/*
 * Turns set-top-box connect and disconnect feed events into a published STB power state.
 * onMessageImpl matches the event key, publishStbState builds a confidence state from it and
 * publishes it under the STB device type. Init and re-init do nothing here, so this class
 * publishes nothing until the first matching event arrives.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.SquareSignalFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.util.Logger;

@CacheState(true)
@Feed({"StbTvInputSession.STB_DEVICE_CONNECTED", "StbTvInputSession.STB_DEVICE_DISCONNECTED"})
@TimeFunction(function = SquareSignalFunction.class)
@Name(name = FtveStbDeviceStateProvider.NAME)
public class FtveStbDeviceStateProvider extends DeviceStateProvider {
    private static final String TAG = "FtveStbDeviceStateProvider";

    public static final String NAME = "FTVE_STB_DEVICE_STATE_PROVIDER";

    @Override
    protected void initImpl(StateProviderDto stateProviderDto) {
        // no-op
    }

    @Override
    protected void reInitImpl() {
        // no-op
    }

    @Override
    protected void onMessageImpl(FeedEvent message) {
        String action = message.getKey();
        Logger.i(TAG, "Event: " + action);
        // Keys other than the two listed fall through without publishing; a null key would make
        // the String switch throw NullPointerException.
        switch (action) {
            case "StbTvInputSession.STB_DEVICE_CONNECTED":
                publishStbState(true);
                break;
            case "StbTvInputSession.STB_DEVICE_DISCONNECTED":
                publishStbState(false);
                break;
        }
    }

    private void publishStbState(boolean connected) {
        // Each event publishes a fresh state built only from that event, with no stored flag, so a
        // repeated connect publishes again.
        ConfDeviceState conf = calculateConfState(connected);

        publishState(Definitions.DeviceType.STB, conf);
    }

    private ConfDeviceState calculateConfState(boolean connected) {
        // calculates the conf values
        double powerPositive = connected ? 1.0 : 0.0;
        // Both values always sum to 1: connected gives positive 1.0 and negative 0.0, disconnected
        // gives positive 0.0 and negative 1.0.
        double powerNegative = 1.0 - powerPositive; // complementary of positive;


        // Only power is set on the returned state; every other field keeps whatever
        // ConfDeviceState starts with.
        return new ConfDeviceState()
                .setPower(new StateValueConf(powerPositive, powerNegative));
    }
}
