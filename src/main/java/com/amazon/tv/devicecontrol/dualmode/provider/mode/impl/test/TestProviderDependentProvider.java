/*
 * Test provider whose metadata pairs a "set" to "echo" for inMode "tv" with an ifNotProvider
 * condition naming TestTtlProvider. The name is read from that class through
 * AnnotationUtils.extractName rather than written as a string. The hooks are empty and no feeds
 * are declared, so the builder output is all that this class contributes.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.test;

import com.amazon.tv.devicecontrol.dualmode.algorithm.time.ConstantTimeFunction;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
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

@Name(name = "TEST_PROVIDER_DEPENDENT_PROVIDER")
@Debounce(debounceRateMillis = 0L, enable = false)
@CacheState(true)
@CacheMetaData(true)
@TimeFunction(function = ConstantTimeFunction.class)
@Feed({})
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class TestProviderDependentProvider extends ModeStateProvider {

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
        // ifNotProvider is the one field that none of the sibling test providers set; extractName
        // runs on each call, so a change to TestTtlProvider's @Name carries through here without
        // edits.
        return ModeProviderState.builder()
                .action("set")
                .toMode("echo")
                .ifNotProvider(new String[]{AnnotationUtils.extractName(TestTtlProvider.class)})
                .inMode(new String[]{"tv"})
                .build();
    }
}
