/*
 * Asks to switch from "tv" to "echo" mode each time a SCREEN_OFF event arrives. The request only
 * applies while the current mode is "tv". It is also conditioned on the provider named by
 * AudioPlaybackProvider's annotation, so the switch can be vetoed by audio playback. No hold time
 * is attached.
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
@Feed(value = { "SCREEN_OFF" })
@Name(name = "SCREEN_OFF_PROVIDER")
public class ScreenOffProvider extends ModeStateProvider {

    @Override
    protected void onMessageImpl(FeedEvent event) {

        // Other keys are ignored, so only SCREEN_OFF triggers a publish.
        if("SCREEN_OFF".equals(event.getKey())) {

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
        // Unlike the utterance providers, inMode lists only "tv", so a request arriving while
        // already in "echo" has no current mode to apply to.
        return ModeProviderState.builder()
                .toMode("echo")
                .action("set")
                .inMode(new String[]{"tv"})
                .ifNotProvider(new String[]{AnnotationUtils.extractName(AudioPlaybackProvider.class)})
                .build();
    }
}
