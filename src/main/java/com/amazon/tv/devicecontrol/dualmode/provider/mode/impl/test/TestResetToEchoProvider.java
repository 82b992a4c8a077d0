/*
 * Test provider whose metadata uses action "expire_to" with toMode "echo", a time of RESET_TIME_S
 * and inMode "tv". With no feeds and empty hooks the output is fixed. It declares neither
 * @TimeFunction nor @CacheState, unlike most of its siblings.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.test;

import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@Name(name = "TEST_RESET_TO_ECHO")
@Debounce(debounceRateMillis = 0L, enable = false)
@Feed({})
@CacheMetaData(true)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class TestResetToEchoProvider extends ModeStateProvider {

    // Passed to time(...) as the integer 2 with no conversion in this class.
    private static final int RESET_TIME_S = 2;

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
        // A new state is built on each call from literals and RESET_TIME_S; no delay is set, only
        // time.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("expire_to")
                .time(RESET_TIME_S)
                .inMode(new String[]{"tv"})
                .build();

    }
}
