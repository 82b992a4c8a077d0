/*
 * Blocks a switch to ECHO mode while media is playing, but only for requests from six specific
 * providers or from a null provider. When it blocks, it posts a FeedEvent on the provider feed bus
 * so listeners learn that video was detected. The media check goes through HdmiServiceManagerApi,
 * and the clock is used only for logging.
 */
package com.amazon.tv.devicecontrol.dualmode.checkers.impl;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.annotations.AnnotationUtils;
import com.amazon.tv.devicecontrol.dualmode.checkers.ModeChangeApprover;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.AudioPlaybackProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.KeyEventProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.PdcSetTvOnHdcpSettleDownProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.PdcSetTvProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.VideoCodecProvider;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.impl.VideoPlaybackProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

public class DisapproveTimeoutToEchoWhenMediaIsPlaying implements ModeChangeApprover {

    /**
     * Names come from each provider class's annotation through AnnotationUtils.extractName, so
     * they match what providers pass as the provider argument only if those use the same
     * extraction.
     */
    private static final Set<String> PROVIDERS_OF_INTEREST = ImmutableSet.of(
            AnnotationUtils.extractName(PdcSetTvProvider.class),
            AnnotationUtils.extractName(PdcSetTvOnHdcpSettleDownProvider.class),
            AnnotationUtils.extractName(KeyEventProvider.class),
            AnnotationUtils.extractName(VideoPlaybackProvider.class),
            AnnotationUtils.extractName(AudioPlaybackProvider.class),
            AnnotationUtils.extractName(VideoCodecProvider.class)
    );

    private final IBus providerFeedBus;
    private final HdmiServiceManagerApi hdmiServiceManagerApi;
    private final ICurrentTimeProvider currentTimeProvider;

    public DisapproveTimeoutToEchoWhenMediaIsPlaying(final IBus providerFeedBus,
                                                     final HdmiServiceManagerApi hdmiServiceManagerApi,
                                                     final ICurrentTimeProvider currentTimeProvider) {
        this.providerFeedBus = providerFeedBus;
        this.hdmiServiceManagerApi = hdmiServiceManagerApi;
        this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    public boolean approveMode(final String provider, final ModeState newState) {
        // A non-null provider outside the set is approved at once. A null provider is not skipped:
        // it falls through to the ECHO and media check like a listed one.
        if (provider != null && !PROVIDERS_OF_INTEREST.contains(provider)) {
            return true;
        }

        // ECHO is tested first, so hdmiServiceManagerApi.isMediaPlaying (and its log line) runs
        // only for ECHO requests. A null newState fails the equals check and is approved.
        if (ModeState.ECHO.equals(newState) && isMediaPlaying()) {
            // The feed event is posted before returning false, so listeners on the bus hear about
            // the rejection even though the mode stays unchanged.
            reportToVideoProvider();
            ModeLogger.logI("Reporting mode : Avoid reporting Echo due to Video Check. provider: " + provider
                    + " new state: " + newState + " time: "
                    + currentTimeProvider.getElapsedTimeSinceBoot());

            return false;
        }

        return true;
    }

    /**
     * Wraps the HDMI service query to log each answer.
     */
    private boolean isMediaPlaying() {
        final boolean result = hdmiServiceManagerApi.isMediaPlaying();

        ModeLogger.logI("Is media Playing? " + result);

        return result;
    }

    /**
     * Each call posts a fresh FeedEvent whose only field set is the key
     * VIDEO_CHECKER_VIDEO_DETECTED.
     */
    private void reportToVideoProvider() {
        final FeedEvent change = new FeedEvent();
        change.setKey("VIDEO_CHECKER_VIDEO_DETECTED");

        providerFeedBus.post(change);
    }
}
