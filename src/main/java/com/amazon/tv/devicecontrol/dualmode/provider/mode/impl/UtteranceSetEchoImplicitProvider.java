/*
 * Publishes a request to set "echo" mode whenever an UTTERANCE_SET_ECHO_IMPLICIT event arrives.
 * The request is valid from either "tv" or "echo" mode. The same key also reaches
 * PdcSetTvOnHdcpSettleDownProvider, where it cancels a pending TV switch. A single implicit ECHO
 * utterance therefore both requests echo and stops a delayed PDC request from overriding it. The
 * class keeps no state.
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
 * { Mode Provider } that handles UTTERANCE SET ECHO IMPLICIT
 *
 */
@AvailableInBucket({ Constants.Bucket.Known, Constants.Bucket.Unknown })
@CacheMetaData(true)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed(value = {"UTTERANCE_SET_ECHO_IMPLICIT"})
@Name(name = "UTTERANCE_SET_ECHO_IMPLICIT")
@TimeFunction(function = ConstantTimeFunction.class)
public class UtteranceSetEchoImplicitProvider  extends ModeStateProvider {

    @Override
    protected void onMessageImpl(FeedEvent event) {

        // The key check is redundant with the single-key feed, but it keeps stray events from
        // publishing.
        if("UTTERANCE_SET_ECHO_IMPLICIT".equals(event.getKey())) {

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
        // The metadata is rebuilt on every call and never depends on the event, so every publish
        // carries the same request.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode(new String[]{"tv", "echo"})
                // NOTE: utterance SET mode messages indicate no time to hold
                .build();
    }
}
