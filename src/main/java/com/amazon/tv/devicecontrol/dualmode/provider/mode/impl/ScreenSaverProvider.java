/*
 * Asks to switch from "tv" to "echo" mode when the screen saver starts. The trigger key is the
 * fully qualified SCREENSAVER_STARTED constant string. The metadata is identical to
 * ScreenOffProvider's: it applies only in "tv" and is conditioned on the AudioPlaybackProvider
 * name, so audio playback can hold the TV mode. Only the event key differs between the two
 * providers.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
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

@AvailableInBucket({ Constants.Bucket.Known, Constants.Bucket.Unknown })
@CacheMetaData(true)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed(value = {"com.amazon.tv.devicecontrol.receivers.ScreenSaverReceiver.SCREENSAVER_STARTED"})
@Name(name = "SCREEN_SAVER_PROVIDER")
public class ScreenSaverProvider extends ModeStateProvider {

    @Override
    protected void onMessageImpl(FeedEvent event) {

        // The key string must match the @Feed value exactly, since this comparison, not the
        // subscription alone, decides whether anything is published.
        if("com.amazon.tv.devicecontrol.receivers.ScreenSaverReceiver.SCREENSAVER_STARTED".equals(event.getKey())) {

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
        // The provider name is read from AudioPlaybackProvider's @Name annotation rather than
        // hard-coded, so renaming that provider keeps this condition in sync.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode(new String[]{"tv"})
                .ifNotProvider(new String[]{AnnotationUtils.extractName(AudioPlaybackProvider.class)})
                .build();
    }
}
