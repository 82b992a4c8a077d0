/*
 * Turns wake-lock acquire and release feed events, or test simulation events, into tv mode
 * requests at playback start and timed requests at stop. A start waits behind a main-looper
 * debounce unless a recent stop can be flattened, in which case the existing start is republished
 * at once. Mode-change events update the inherited mode fields that gate flattening and
 * republishing.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * State provider for detecting video playback start and stop.
 */
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown})
@CacheMetaData(false)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed({
        "amazon.intent.action.WAKELOCK_ACQUIRED",
        "amazon.intent.action.WAKELOCK_RELEASED",
        "DUAL_MODE_CHANGED_TO_ECHO",
        "DUAL_MODE_CHANGED_TO_TV",
        "TEST_SIMULATE_VIDEO_STARTS",
        "TEST_SIMULATE_VIDEO_STOPS"
})
@Name(name = "VIDEO_PLAYBACK_PROVIDER")
public class VideoPlaybackProvider extends WakeLockAwareProvider {

    private static final String TAG = "VideoPlaybackProvider";

    // True once a start has been published and no stop has followed; it stops repeated starts from
    // publishing twice and lets only a reported playback publish a stop.
    private boolean videoReported = false;

    private Handler debounceHandler = new Handler(Looper.getMainLooper());
    private Runnable currentRunnable = null;

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {

        if (isVideoStartedEvent(feedEvent) || isSimulationVideoStartedEvent(feedEvent)) {
            if (!videoReported) {
                // Flattening skips the debounce: the stop timestamp is rolled back to the one
                // before it and the update is published with the existing start timestamp.
                if (shouldFlatten()) {
                    invalidateStopTimestamps();
                    publishModeUpdate(getStartTimestamp());
                    videoReported = true;
                } else {
                    debounceStart(feedEvent);
                }
            }
        } else if (isVideoStopEvent(feedEvent) || isSimulationVideoStopedEvent(feedEvent)) {
            if (videoReported) {
                recordStopEventTimestamp();
                publishStopEventModeUpdate();
                videoReported = false;
            } else {
                // A stop before the debounce fires cancels the pending start, so a short wake lock
                // publishes nothing.
                cancelRunnable();
            }
        } else if ("amazon.intent.action.WAKELOCK_RELEASED".equals(feedEvent.getKey())) {
            // A release that does not count as a stop, because no start is recorded after the last
            // stop, still cancels any pending start.
            cancelRunnable();
        } else if ("DUAL_MODE_CHANGED_TO_ECHO".equals(feedEvent.getKey())) {
            recordDropToEchoTimestamp();
            // Leaving tv disables flattening, so the next start after returning to tv goes through
            // the debounce.
            canFlatten = false;
            internalMode = ModeState.ECHO;
        } else if ("DUAL_MODE_CHANGED_TO_TV".equals(feedEvent.getKey())) {
            internalMode = ModeState.FIRE_TV;
            // If playback was running when the device dropped to echo, the base republishes the
            // start and playback is marked reported again.
            if (checkToRepublishMode()) {
                videoReported = true;
            }
        }

    }

    private void cancelRunnable() {
        debounceHandler.removeCallbacks(currentRunnable);
    }

    private void debounceStart(FeedEvent feedEvent) {
        // Removing the earlier pending start first keeps a single runnable queued, so rapid start
        // events restart the delay instead of stacking.
        debounceHandler.removeCallbacks(currentRunnable);
        currentRunnable = new Runnable() {
            @Override
            public void run() {
                recordStartEventTimestamp();
                publishStartModeUpdateWithRecord();
                videoReported = true;
            }
        };
        debounceHandler.postDelayed(currentRunnable, getDualModeConfiguration().getVideoStartDebounceMs());
    }

    private boolean isVideoStartedEvent(FeedEvent feedEvent) {
        return "amazon.intent.action.WAKELOCK_ACQUIRED".equals(feedEvent.getKey());
    }

    private boolean isSimulationVideoStartedEvent(FeedEvent feedEvent) {
        return "TEST_SIMULATE_VIDEO_STARTS".equals(feedEvent.getKey());
    }

    private boolean isVideoStopEvent(FeedEvent feedEvent) {
        return startEventWasDetected() && "amazon.intent.action.WAKELOCK_RELEASED".equals(feedEvent.getKey());
    }

    private boolean isSimulationVideoStopedEvent(FeedEvent feedEvent) {
        return "TEST_SIMULATE_VIDEO_STOPS".equals(feedEvent.getKey());
    }

    @Override
    protected void initImpl(StateProviderDto initDto) {
        // Any exception from the initial playback check is logged as a warning and swallowed, so
        // initialisation carries on.
        try {
            reInitImpl();
        } catch (Exception e) {
            Logger.w(TAG, "ONLY FAILS IN TESTS");
        }
    }

    @Override
    protected void reInitImpl() {
        // Media already playing when (re)initialised is treated as a start right away, without
        // debounce and without updating startedIn or canFlatten.
        if (isMediaPlaying()) {
            recordStartEventTimestamp();
            publishModeUpdate();
            videoReported = true;
        }
    }

    private boolean isMediaPlaying() {
        return DependencyInitializer.current().getHdmiServiceManagerWrapper().isMediaPlaying();
    }

    @Override
    String getLogTag() {
        return TAG;
    }

    @Override
    long getStopDelayMs() {
        // Seconds from preferences become milliseconds, e.g. 20 s gives 20,000 ms; the base adds
        // this to the played span for the stop request.
        return getLocalAppPreferences().getTimeToHoldTvModeAfterVideoInSeconds() * 1000L;
    }

    @Override
    long getResurrectionPeriod() {
        // 600,000 ms, ten minutes: how close to the last stop a new start must be to be flattened.
        return 600000L;
    }
}
