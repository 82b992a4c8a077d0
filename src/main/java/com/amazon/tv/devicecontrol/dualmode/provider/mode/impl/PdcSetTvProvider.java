/*
 * Publishes a request to set "tv" mode each time a PDC_SET_TV event arrives. The request may apply
 * while in "tv" or "echo" mode. Its hold time is read from local app preferences whenever metadata
 * is built, so a preference change takes effect on the next build.
 * PdcSetTvOnHdcpSettleDownProvider extends this class: it reuses the metadata but replaces the
 * event handling.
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
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@AvailableInBucket({ Constants.Bucket.Known, Constants.Bucket.Unknown })
@CacheMetaData(true)
@CacheState(true)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed(value = "PDC_SET_TV")
@Name(name = "PDC_TV_PROVIDER")
@TimeFunction(function = ConstantTimeFunction.class)
public class PdcSetTvProvider extends ModeStateProvider {

    /**
     * @return time to hold TV mode, in milliseconds
     */
    public long getTimeToHoldTvModeInMillis() {

        // The preference is in seconds and is multiplied by 1000L, so the product is computed as a
        // long. For example, 30 s gives 30000 ms.
        return (getLocalAppPreferences().getTimeToHoldTvModeAfterPdcInSeconds() * 1000L);
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        // Publishes without checking the event key, so every event delivered to this provider
        // triggers an update.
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
        // The hold time is narrowed to int for the builder. 30000 ms fits easily, and only
        // preferences above about 2.1 million seconds would overflow.
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .time((int) getTimeToHoldTvModeInMillis())
                .inMode(new String[]{"tv", "echo"})
                .build();
    }
}
