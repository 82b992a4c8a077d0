/*
 * Test provider whose metadata asks to set "tv" with a delay of DELAY, for inMode "tv" and "echo".
 * It is TestSetTvProvider's output plus a delay, and the tv counterpart of
 * TestSetEchoDelayedBy5Provider. Hooks are empty, no feeds are declared, and it carries
 * @CacheMetaData(true) without @CacheState.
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

@Name(name = "TEST_SET_TV_DELAYED_BY_5")
@Debounce(debounceRateMillis = 0L, enable = false)
@CacheMetaData(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed({})
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class TestSetTvDelayedBy5Provider extends ModeStateProvider {

    // Value 5, fed to delay(...) without conversion; the echo counterpart keeps its own separate
    // constant of the same value, so changing one does not change the other.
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
        // Builds a new state on each call; only the delay field distinguishes it from
        // TestSetTvProvider's result.
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .delay(DELAY)
                .inMode(new String[]{"tv", "echo"})
                .build();
    }
}
