/*
 * Handles the blocking variant of PDC SET TV. It mirrors PdcSetTvProvider but extends
 * ModeStateProviderBlocking and listens only to PDC_SET_TV_BLOCKING. On each event it publishes a
 * request to set "tv" mode, valid while in "tv" or "echo". The hold time comes from the same
 * preference the non-blocking provider uses, so both always report the same duration.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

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
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProviderBlocking;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

/**
 * { Mode Provider } that handles 'PDC SET TV' command
 *
 */
@AvailableInBucket({ Constants.Bucket.Known, Constants.Bucket.Unknown })
@CacheMetaData(true)
@CacheState(true)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed(value = "PDC_SET_TV_BLOCKING")
@Name(name = "PDC_TV_PROVIDER_BLOCKING")
@TimeFunction(function = ConstantTimeFunction.class)
public class PdcSetTvProviderBlocking extends ModeStateProviderBlocking {

    /**
     * @return time to hold TV mode, in milliseconds
     */
    public long getTimeToHoldTvModeInMillis() {

        // The preference value in seconds times 1000L gives a long in milliseconds. For example, a
        // 45 s preference yields 45000.
        return (getLocalAppPreferences().getTimeToHoldTvModeAfterPdcInSeconds() * 1000L);
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        // No key check is made, so any event routed here publishes. The feed lists a single key,
        // PDC_SET_TV_BLOCKING.
        publishModeUpdate();
    }

    @Override
    protected void initImpl(StateProviderDto stateProviderDto) {
    }

    @Override
    protected void reInitImpl() {
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // Built on each call, so the time reflects the preference at that moment. The long is cast
        // to int, which holds values up to about 2.1 billion ms.
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .time((int) getTimeToHoldTvModeInMillis())
                .inMode(new String[]{"tv", "echo"})
                .build();
    }
}
