/*
 * Publishes a mode update when a feed event keyed UTTERANCE_SET_ECHO_BLOCKING arrives, building on
 * the blocking mode provider base, and describes the update as a set to echo mode allowed from tv
 * or echo. The annotations give it the Manual bucket, cached metadata, no debounce and a constant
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
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProviderBlocking;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@AvailableInBucket({Constants.Bucket.Manual})
@CacheMetaData(true)
@Debounce(debounceRateMillis = 0, enable = false)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed("UTTERANCE_SET_ECHO_BLOCKING")
@Name(name = "UTTERANCE_SET_ECHO_BLOCKING")
public class UtteranceSetEchoProviderBlocking extends ModeStateProviderBlocking {

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        // Any other key is ignored, so nothing is published for it.
        if ("UTTERANCE_SET_ECHO_BLOCKING".equals(feedEvent.getKey())) {
            publishModeUpdate();
        }
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // Fixed metadata on every call: action set, target echo, valid when the current mode is tv
        // or echo.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }

    // There is nothing to prepare at start or restart, so these hooks stay empty.
    @Override
    protected void initImpl(StateProviderDto initDto) {

    }

    @Override
    protected void reInitImpl() {

    }

}
