/*
 * Handles the blocking form of the implicit ECHO utterance. It extends ModeStateProviderBlocking
 * and listens only for UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING. Each matching event publishes a
 * request to set "echo" mode, valid while in "tv" or "echo", with no hold time.
 * PdcSetTvOnHdcpSettleDownProvider also treats this key as a reason to cancel its pending TV
 * switch.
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

/**
 * { Mode Provider } that handles BLOCKING UTTERANCE SET ECHO IMPLICIT
 */
@AvailableInBucket({ Constants.Bucket.Known, Constants.Bucket.Unknown })
@CacheMetaData(true)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed(value = {"UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING"})
@Name(name = "UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING")
@TimeFunction(function = ConstantTimeFunction.class)
public class UtteranceSetEchoImplicitProviderBlocking extends ModeStateProviderBlocking {

    @Override
    protected void onMessageImpl(FeedEvent event) {

        // Other keys are ignored, so only the blocking implicit utterance publishes here. The
        // non-blocking key is left to UtteranceSetEchoImplicitProvider.
        if("UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING".equals(event.getKey())) {

            publishModeUpdate();
        }
    }

    @Override
    protected void initImpl(StateProviderDto stateProviderDto) {
    }

    @Override
    protected void reInitImpl() {
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // This matches the non-blocking provider's metadata field for field, so the two requests
        // differ only in the base class that handles them.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }
}
