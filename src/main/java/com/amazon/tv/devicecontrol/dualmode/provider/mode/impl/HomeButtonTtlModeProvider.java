/*
 * Publishes a "ttl" update toward "tv" mode for 10 seconds each time the home button feed event
 * arrives. The metadata is fixed, so every publish carries the same action, target, time and
 * allowed modes. Unlike the other providers here, it is also available in the Manual bucket.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheState;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@Name(name = "HOME_BUTTON_DMC")
@Feed("HOME_BUTTON_DMC")
@Debounce(debounceRateMillis = 0L, enable = false)
@CacheState(true)
@CacheMetaData(true)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class HomeButtonTtlModeProvider extends ModeStateProvider {

    // 10000 ms, passed as the builder's time for the ttl action.
    private static final int TTL_TIME_MILLIS = 10 * 1000;

    @Override
    protected void onMessageImpl(FeedEvent event) {
        // Any other key publishes nothing.
        if ("HOME_BUTTON_DMC".equals(event.getKey())) {
            publishModeUpdate();
        }
    }

    @Override
    protected void initImpl(StateProviderDto dto) {
        // NOOP
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        return ModeProviderState.builder()
                .action("ttl")
                .toMode("tv")
                .time(TTL_TIME_MILLIS)
                .inMode("tv", "echo")
                .build();
    }

    @Override
    protected void reInitImpl() {
    }

}
