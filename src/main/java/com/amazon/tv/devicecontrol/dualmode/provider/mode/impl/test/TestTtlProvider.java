/*
 * Test mode provider that reads no feed input and only reports fixed metadata: a "ttl" action
 * leading to mode "tv", with time TTL_TIME, valid while in "tv" or "echo". The lifecycle hooks are
 * empty, so nothing changes between calls and each metadata request returns an equal state.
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

/**
 * Offered in three buckets, with debouncing off and caching on for both state and metadata; the
 * empty feed list declares no feed keys for this provider.
 */
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
@Debounce(debounceRateMillis = 0L, enable = false)
@TimeFunction(function = ConstantTimeFunction.class)
@Name(name = "TEST_TTL_PROVIDER")
@Feed({})
@CacheState(true)
@CacheMetaData(true)
public class TestTtlProvider extends ModeStateProvider {

    private static final int TTL_TIME = 3;

    @Override
    protected void initImpl(StateProviderDto dto) {
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // A new state object is built on every call, so callers never share one instance.
        return ModeProviderState.builder()
                .action("ttl")
                .toMode("tv")
                .time(TTL_TIME)
                .inMode(new String[]{"tv", "echo"})
                .build();
    }

    @Override
    protected void reInitImpl() {
    }
}
