/*
 * Fixed-output test provider whose metadata always asks to set the mode to "tv", with "tv" as its
 * single inMode entry. Its @Feed list is empty and its init, re-init and message hooks are empty,
 * so nothing in the class changes state. Each getMetaDataImpl call builds an equal
 * ModeProviderState from literals.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.test;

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

@Name(name = "TEST_DEPENDENT_SET_TV")
@Debounce(debounceRateMillis = 0L, enable = false)
@CacheState(true)
@CacheMetaData(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed({})
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class TestDependentSetTvProvider extends ModeStateProvider {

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
        // toMode and inMode are both "tv", which sets it apart from TestSetTvProvider, whose
        // inMode also lists "echo"; the two share an action and a target mode.
        return ModeProviderState.builder()
                .toMode("tv")
                .action("set")
                .inMode(new String[]{"tv"})
                .build();
    }
}
