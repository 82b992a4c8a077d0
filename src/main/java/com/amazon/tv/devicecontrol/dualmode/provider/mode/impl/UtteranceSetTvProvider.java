/*
 * Publishes a mode update for every feed event it receives, describing it as a request to set tv
 * mode while the current mode is tv or echo. Annotations subscribe it to the UTTERANCE_SET_TV feed
 * in the Manual bucket with cached metadata, no debounce and a constant time function.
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
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

/**
 * State provider for detecting mode set.
 */
@AvailableInBucket({Constants.Bucket.Manual})
@CacheMetaData(true)
@Debounce(enable = false, debounceRateMillis = 0)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed("UTTERANCE_SET_TV")
@Name(name = "UTTERANCE_SET_TV")
public class UtteranceSetTvProvider extends ModeStateProvider {

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        // No key check is made here, unlike the echo providers, so any event delivered to this
        // provider triggers a publish.
        publishModeUpdate();
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // Built fresh on each call with fixed values: action set, target tv, allowed from tv or
        // echo.
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }

    // No initialisation or re-initialisation state exists, so these hooks are empty.
    @Override
    protected void initImpl(StateProviderDto initDto) {

    }

    @Override
    protected void reInitImpl() {

    }
}
