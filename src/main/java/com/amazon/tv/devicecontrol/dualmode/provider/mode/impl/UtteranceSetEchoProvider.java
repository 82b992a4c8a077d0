/*
 * Publishes a mode update whenever a feed event keyed UTTERANCE_SET_ECHO arrives, and describes
 * that update through metadata asking to set echo mode while the current mode is tv or echo. Its
 * annotations place it in the Manual bucket with cached metadata, debounce disabled and a constant
 * time function.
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
@Feed("UTTERANCE_SET_ECHO")
@Name(name = "UTTERANCE_SET_ECHO")
public class UtteranceSetEchoProvider extends ModeStateProvider {

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        // Events carrying any other key are dropped without publishing anything.
        if ("UTTERANCE_SET_ECHO".equals(feedEvent.getKey())) {
            publishModeUpdate();
        }
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // The same fixed request is built on each call: action set, target echo, allowed while the
        // current mode is tv or echo.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }

    // No setup is needed at start or restart, so both lifecycle hooks are empty.
    @Override
    protected void initImpl(StateProviderDto initDto) {

    }

    @Override
    protected void reInitImpl() {

    }

}
