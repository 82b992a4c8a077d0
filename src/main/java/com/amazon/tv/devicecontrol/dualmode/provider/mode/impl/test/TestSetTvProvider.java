/*
 * Test provider with fixed metadata: action "set", toMode "tv", inMode "tv" and "echo", with no
 * delay, time or condition. No feeds are declared and all three hooks are empty, so every call
 * yields an equal state. It is the tv counterpart of TestSetEchoProvider and shares its
 * @CacheState(true) and @CacheMetaData(true) settings.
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

@Name(name = "TEST_SET_TV")
@Debounce(debounceRateMillis = 0L, enable = false)
@CacheState(true)
@CacheMetaData(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed({})
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class TestSetTvProvider extends ModeStateProvider {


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
        // Listing both mode names in inMode is what separates this from
        // TestDependentSetTvProvider, which lists only "tv".
        return ModeProviderState.builder()
                .toMode("tv")
                .action("set")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }
}
