/*
 * Test provider that reports a no-op state: action "no_operation", toMode "not_applicable", with
 * both "tv" and "echo" listed in inMode. It subscribes to no feeds and its hooks are empty, so the
 * result is the same on every call. Like TestResetToEchoProvider, it declares neither
 * @TimeFunction nor @CacheState.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.test;

import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeStateProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeProviderState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;

@Name(name = "NEUTRAL_TEST_PROVIDER")
@Debounce(debounceRateMillis = 0L, enable = false)
@Feed({})
@CacheMetaData(true)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class TestNeutralProvider extends ModeStateProvider {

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
        // Only literals are used, so the state built here never depends on incoming events or
        // earlier calls.
        return ModeProviderState.builder()
                .toMode("not_applicable")
                .action("no_operation")
                .inMode(new String[]{"tv", "echo"})
                .build();
    }
}
