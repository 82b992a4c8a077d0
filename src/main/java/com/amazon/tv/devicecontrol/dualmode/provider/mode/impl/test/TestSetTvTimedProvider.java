/*
 * Test provider whose metadata asks to set "tv" for a time of TV_PERIOD, for inMode "tv" and
 * "echo". It differs from TestSetTvProvider only by the time field and by declaring no
 * @CacheState. Hooks are empty and no feeds are declared, so the output never varies.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.test;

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

@Name(name = "TEST_SET_TV_TIMED")
@Debounce(debounceRateMillis = 0L, enable = false)
@Feed({})
@CacheMetaData(true)
@TimeFunction(function = ConstantTimeFunction.class)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class TestSetTvTimedProvider extends ModeStateProvider {

    // Public, unlike every other constant in these providers, so other code can read the period;
    // passed to time(...) as 2.
    public static final int TV_PERIOD = 2;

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
        // time is set rather than delay, the reverse of TestSetTvDelayedBy5Provider.
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .time(TV_PERIOD)
                .inMode(new String[]{"tv", "echo"})
                .build();
    }
}
