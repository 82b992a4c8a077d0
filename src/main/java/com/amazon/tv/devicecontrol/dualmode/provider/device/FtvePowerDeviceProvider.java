/*
 * Turns Android screen-on and screen-off broadcasts into TV power states. Each event builds a
 * fresh power-only ConfDeviceState and publishes it for the TV. The same state is then posted back
 * on the feed bus under the DEVICE_TO_SCREEN key. Nothing is persisted, and init and reinit are
 * ignored.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import android.content.Intent;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.StateUtil;
import com.amazon.tv.devicecontrol.dualmode.state.StateValueConf;
import com.amazon.tv.devicecontrol.util.Logger;

@CacheState(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed({Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF})
@Name(name = FtvePowerDeviceProvider.NAME)
public class FtvePowerDeviceProvider extends DeviceStateProvider {

    // Also the value of this class's @Name annotation.
    public static final String NAME = "FTVE_DEVICE_POWER";
    private static final String TAG = "FtveDevicePowerProvider";

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        final String event = feedEvent.getKey();
        Logger.i(TAG, "event: " + event);
        // Any other key is logged and otherwise ignored.
        if (Intent.ACTION_SCREEN_ON.equals(event)) {
            publishTvStateAndBackPropagate(true);
        } else if (Intent.ACTION_SCREEN_OFF.equals(event)) {

            publishTvStateAndBackPropagate(false);
        }
    }

    private void publishTvStateAndBackPropagate(boolean powerOn) {
        ConfDeviceState confTvDeviceStateDto = calculateConfState(powerOn);
        publishState(Definitions.DeviceType.TV, confTvDeviceStateDto);
        feedBackPropagation(confTvDeviceStateDto);
    }

    private ConfDeviceState calculateConfState(boolean powerOn) {
        // Screen on passes (1, 0) to StateValueConf and screen off passes (0, 1), so the two
        // values always sum to 1.
        final double positiveConf = powerOn ? 1D : 0D;
        final double negativeConf = 1D - positiveConf;
        return new ConfDeviceState()
                .setPower(new StateValueConf(positiveConf, negativeConf));
    }

    private void feedBackPropagation(ConfDeviceState confDeviceStateDto) {
        // Without a feed bus the state is still published, but nothing is posted back.
        if (feedBus == null) return;
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey("DEVICE_TO_SCREEN");
        // The event carries the TV state in its ConfDeviceStateMap, run through
        // StateUtil.copyDevice instead of reusing the instance that was published.
        feedEvent.getConfDeviceStateMap().put(Definitions.DeviceType.TV, StateUtil.copyDevice(confDeviceStateDto));
        feedBus.post(feedEvent);
    }

    @Override
    protected void initImpl(StateProviderDto stateProviderDto) {
        //stateProviderDto ignored, we have no persistence in this class
    }

    @Override
    protected void reInitImpl() {
        // ignore it
    }
}
