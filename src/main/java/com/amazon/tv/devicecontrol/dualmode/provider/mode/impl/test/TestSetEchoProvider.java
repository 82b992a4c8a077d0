/*
 * Test provider with fixed metadata: action "set", toMode "echo", inMode "tv" and "echo", with no
 * delay, time or condition. It declares no feeds and its hooks do nothing, so each getMetaDataImpl
 * call returns an equal new state. It is the echo counterpart of TestSetTvProvider and the
 * undelayed form of TestSetEchoDelayedBy5Provider.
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

@Name(name = "TEST_SET_ECHO")
@Debounce(debounceRateMillis = 0L, enable = false)
@Feed({})
@CacheMetaData(true)
@CacheState(true)
@TimeFunction(function = ConstantTimeFunction.class)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class TestSetEchoProvider extends ModeStateProvider {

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
        // time and delay are never called here, so those fields keep whatever default the
        // ModeProviderState builder supplies.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode(new String[]{"tv", "echo"})
                .build();

    }
}
