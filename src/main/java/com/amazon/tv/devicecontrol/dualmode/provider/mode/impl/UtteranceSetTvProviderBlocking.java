/*
 * Publishes a mode update for every feed event delivered to it, on top of the blocking mode
 * provider base, describing a request to set tv mode from tv or echo. Annotations subscribe it to
 * the UTTERANCE_SET_TV_BLOCKING feed in the Manual bucket, with cached metadata, no debounce and a
 * constant time function.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.annotations.TimeFunction;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProviderBlocking;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@AvailableInBucket({Constants.Bucket.Manual})
@CacheMetaData(true)
@Debounce(debounceRateMillis = 0, enable = false)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed("UTTERANCE_SET_TV_BLOCKING")
@Name(name = "UTTERANCE_SET_TV_BLOCKING")
public class UtteranceSetTvProviderBlocking extends ModeStateProviderBlocking {

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        // The event key is not checked, so any delivered event publishes.
        publishModeUpdate();
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // Fixed values built on each call: action set, target tv, allowed from tv or echo.
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }

    // No state needs preparing, so start and restart hooks are empty.
    @Override
    protected void initImpl(StateProviderDto initDto) {

    }

    @Override
    protected void reInitImpl() {

    }
}
