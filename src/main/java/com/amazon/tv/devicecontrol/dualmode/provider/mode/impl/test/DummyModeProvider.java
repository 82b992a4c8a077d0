/*
 * Test mode provider that flips a cached mode string between "echo" and "tv" in response to two
 * feed keys and reports it as metadata. Feed events arrive through onMessageImpl, which maps the
 * key to a mode and hands it to turnToMode. turnToMode stores the mode in cashedMode and then
 * calls publishModeUpdate, and getMetaDataImpl builds its state from that same field. The init and
 * re-init hooks do nothing, so a new instance always starts in "echo".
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

@Name(name = "DUMMY_MODE_PROVIDER")
@Debounce(debounceRateMillis = 0L, enable = false)
@Feed({"DUMMY_MODE_FEED_ECHO", "DUMMY_MODE_FEED_FIRE_TV"})
@CacheState(true)
@CacheMetaData(false)
@TimeFunction(function = ConstantTimeFunction.class)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown, Constants.Bucket.Manual})
public class DummyModeProvider extends ModeStateProvider {

    // Private, and only turnToMode writes it and getMetaDataImpl reads it; starts at "echo".
    private String cashedMode = "echo";

    @Override
    protected void initImpl(StateProviderDto dto) {

    }

    @Override
    protected void reInitImpl() {

    }

    @Override
    protected void onMessageImpl(FeedEvent message) {
        // Constant-first equals means a null key is simply unmatched instead of throwing; any key
        // other than the two feed names leaves the mode unchanged and publishes nothing.
        if ("DUMMY_MODE_FEED_FIRE_TV".equals(message.getKey())) {
            turnToMode("tv");
        } else if ("DUMMY_MODE_FEED_ECHO".equals(message.getKey())) {
            turnToMode("echo");
        }

    }

    private void turnToMode(String s) {
        // Stored before publishing, so any getMetaDataImpl call made after this point sees the new
        // mode.
        cashedMode = s;
        publishModeUpdate();
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        // inMode holds the mode opposite to the cached one: with cashedMode "echo" it is {"tv"},
        // and with "tv" (or any other value) it is {"echo"}.
        return ModeProviderState.builder()
                .toMode(cashedMode)
                .action("set")
                .inMode(new String[]{(cashedMode.equals("echo")?"tv":"echo")})
                .build();
    }
}
