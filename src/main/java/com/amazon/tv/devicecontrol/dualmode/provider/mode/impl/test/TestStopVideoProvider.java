/*
 * Test provider whose metadata uses action "reset" toward "echo" for inMode "tv", with a time of
 * LASTING. No feeds are declared and its hooks are empty, so every call returns an equal state. It
 * declares both @CacheState(true) and @CacheMetaData(true) along with a constant time function.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.test;

import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
@Name(name = "TEST_STOP_VIDEO_PROVIDER")
@Debounce(debounceRateMillis = 0L, enable = false)
@Feed({})
@CacheState(true)
@CacheMetaData(true)
@TimeFunction(function = ConstantTimeFunction.class)
public class TestStopVideoProvider extends ModeStateProvider {

    // Value 5, passed to time(...) unchanged; private to this class.
    private final static int LASTING = 5;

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
        // Same shape as TestResetToEchoProvider's output (target "echo", inMode "tv", a time
        // value) but with action "reset" and a time of 5 instead of 2.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("reset")
                .time(LASTING)
                .inMode(new String[]{"tv"})
                .build();
    }
}
