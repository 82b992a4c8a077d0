/*
 * Test provider whose metadata asks to set "echo" with a delay of DELAY, for inMode "tv" and
 * "echo". It mirrors TestSetTvDelayedBy5Provider with the target mode swapped, and like it
 * declares @CacheMetaData(true) but no @CacheState. Hooks are empty and no feeds are declared, so
 * the output never changes.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.test;

import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@Name(name = "TEST_SET_ECHO_DELAYED_BY_5")
@Debounce(debounceRateMillis = 0L, enable = false)
@Feed({})
@CacheMetaData(true)
@TimeFunction(function = ConstantTimeFunction.class)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class TestSetEchoDelayedBy5Provider extends ModeStateProvider {

    // Passed unchanged to the builder's delay field, not to time as the timed providers do; value
    // 5.
    private static final int DELAY = 5;

    @Override
    protected void initImpl(StateProviderDto dto) {
    }

    @Override
    protected void reInitImpl() {

    }

    @Override
    protected void onMessageImpl(FeedEvent message) {

    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // Apart from the delay, this matches TestSetEchoProvider's output field for field: same
        // action, target and both mode names in inMode.
        return ModeProviderState.builder()
                .action("set")
                .toMode("echo")
                .delay(DELAY)
                .inMode(new String[]{"tv", "echo"})
                .build();
    }
}
