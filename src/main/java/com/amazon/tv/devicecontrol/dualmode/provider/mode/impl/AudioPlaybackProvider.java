/*
 * Turns audio-playback wake-lock feed events into mode updates. onMessageImpl tests its start and
 * stop conditions before recordAudioWakeLockEvent adjusts the acquire counter. A start is
 * therefore the first matching acquire while the count is 0, and a stop is the release that finds
 * the count at 1. A start publishes immediately with the start timestamp when shouldFlatten
 * allows; otherwise it is delayed on a main-looper handler by the configured audio-start debounce.
 * A stop that arrives while that delay is pending cancels it and publishes nothing. Dual-mode
 * change events update the inherited internalMode and flatten flag.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.dualmode.annotations.AvailableInBucket;
import com.amazon.tv.devicecontrol.dualmode.annotations.CacheMetaData;
import com.amazon.tv.devicecontrol.dualmode.annotations.Debounce;
import com.amazon.tv.devicecontrol.dualmode.annotations.Feed;
import com.amazon.tv.devicecontrol.dualmode.annotations.Name;
import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.dualmode.state.ModeState;
import com.amazon.tv.devicecontrol.dualmode.util.Constants;
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Publishes mode updates driven by audio playback wake lock events.
 */
@Name(name = "AUDIO_PLAYBACK_PROVIDER")
@Feed(value = {"amazon.intent.action.WAKELOCK_RELEASED", "amazon.intent.action.WAKELOCK_ACQUIRED", "TEST_SIMULATE_AUDIO_STARTS", "TEST_SIMULATE_AUDIO_STOPS", "DUAL_MODE_CHANGED_TO_ECHO", "DUAL_MODE_CHANGED_TO_TV"})
@CacheMetaData(value = false)
@Debounce(debounceRateMillis = 0L, enable = false)
@AvailableInBucket(value = {Constants.Bucket.Known, Constants.Bucket.Unknown})
public class AudioPlaybackProvider extends WakeLockAwareProvider {

    // Only wake locks carrying one of these two tags count as audio playback; see isAudioEvent.
    public static final String AUDIO_MIX_PLAYBACK_WAKE_LOCK_TAG = "AudioMix";
    public static final String AUDIO_OFFLOAD_PLAYBACK_WAKE_LOCK_TAG = "AudioOffload";
    // isAudioEvent accepts an owner uid equal to either of these two constants.
    public static final int AUDIOSERVER_UID = 1041;
    public static final int MEDIA_UID = 1013;
    private static final String TAG = "AudioPlaybackProvider";
    // Floor of the acquire counter; a count equal to it means no audio wake lock is held.
    private static final int WAKELOCK_MUSIC_OFF_COUNT = 0;
    private static final List<String> AUDIO_PLAYBACK_WAKE_LOCK_TAG_ARRAY =
            Arrays.asList(AUDIO_MIX_PLAYBACK_WAKE_LOCK_TAG, AUDIO_OFFLOAD_PLAYBACK_WAKE_LOCK_TAG);

    // Bound to the main looper, so the delayed start runs on the main thread, outside the lock
    // that onMessageEvent holds.
    private final StartDebounceHandler startDebounceHandler = new StartDebounceHandler(Looper.getMainLooper());
    // Outstanding audio wake-lock acquires, never left below zero.
    private final AtomicInteger audioAcquireCount = new AtomicInteger(0);

    @Override
    protected void initImpl(StateProviderDto stateProviderDto) {
    }

    @Override
    protected void reInitImpl() {
    }

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        // The counter is read here before recordAudioWakeLockEvent updates it. Example: at count 0
        // an acquire is a start and the count becomes 1; a second acquire at count 1 is not a
        // start and the count becomes 2.
        if (isAudioStartedEvent(feedEvent) || isSimulatedAudioStartedEvent(feedEvent)) {
            if (shouldFlatten()) {
                // flatten: publish right away with the start timestamp instead of debouncing
                invalidateStopTimestamps();
                // The timed publish throws when debouncing is enabled, which this class's
                // annotation disables.
                publishModeUpdate(getStartTimestamp());
            } else {
                startDebounceHandler.scheduleRunnable();
            }
        } else if (isAudioStoppedEvent(feedEvent) || isSimulatedAudioStoppedEvent(feedEvent)) {
            // True means a start was still pending, so short audio publishes neither start nor
            // stop; otherwise the stop time is recorded and an update is published.
            if (!startDebounceHandler.cancelScheduledRunnable()) {
                recordStopEventTimestamp();
                publishModeUpdate(getStartTimestamp());
            }
        }
        else if("DUAL_MODE_CHANGED_TO_ECHO".equals(feedEvent.getKey())){
            recordDropToEchoTimestamp();
            // dropping to echo resets the flatten flag
            canFlatten = false;
            internalMode = ModeState.ECHO;
        }
        else if("DUAL_MODE_CHANGED_TO_TV".equals(feedEvent.getKey())){
            internalMode = ModeState.FIRE_TV;
            checkToRepublishMode();
        }
        // Runs for every event, after the branches above have read the counter.
        recordAudioWakeLockEvent(feedEvent);
    }


    /**
     * Time to hold TV mode after audio stops, in milliseconds.
     */
    @Override
    long getStopDelayMs() {
        // Preference seconds become milliseconds; the 1000L keeps the multiplication in long, e.g.
        // 30 gives 30000.
        return getLocalAppPreferences().getTimeToHoldTvModeAfterAudioInSeconds() * 1000L;
    }

    @Override
    String getLogTag() {
        return TAG;
    }

    private void recordAudioWakeLockEvent(FeedEvent feedEvent) {
        boolean acquire = isWakeLockAcquireMediaEvent(feedEvent);
        boolean release = isWakeLockReleaseMediaEvent(feedEvent);

        if (acquire) {
            incrementAudioAcquireCount();
        } else if (release) {
            decrementAudioAcquireCount();
        }
    }

    private void incrementAudioAcquireCount() {
        audioAcquireCount.incrementAndGet();
    }

    private void decrementAudioAcquireCount() {
        int newAudioAcquireValue = audioAcquireCount.decrementAndGet();
        // A release with no counted acquire would take the count to -1; it is reset to 0.
        if (newAudioAcquireValue < WAKELOCK_MUSIC_OFF_COUNT) {
            audioAcquireCount.set(WAKELOCK_MUSIC_OFF_COUNT);
        }
    }

    private boolean isAudioStartedEvent(FeedEvent feedEvent) {
        return isWakeLockAcquireMediaEvent(feedEvent) && audioCanBeStarted();
    }

    private boolean isWakeLockAcquireMediaEvent(FeedEvent feedEvent) {
        return "amazon.intent.action.WAKELOCK_ACQUIRED".equals(feedEvent.getKey()) && isAudioEvent(feedEvent);
    }

    private boolean audioCanBeStarted() {
        return audioAcquireCount.get() == WAKELOCK_MUSIC_OFF_COUNT;
    }

    private boolean isAudioStoppedEvent(FeedEvent feedEvent) {
        return isWakeLockReleaseMediaEvent(feedEvent) && audioCanBeStopped();
    }

    private boolean isWakeLockReleaseMediaEvent(FeedEvent feedEvent) {
        return "amazon.intent.action.WAKELOCK_RELEASED".equals(feedEvent.getKey()) && isAudioEvent(feedEvent);
    }

    private boolean audioCanBeStopped() {
        // A stop needs exactly one lock still counted, so only the release that drops the count to
        // zero qualifies.
        return audioAcquireCount.get() == WAKELOCK_MUSIC_OFF_COUNT + 1;
    }

    // Simulated events skip the uid, tag and counter checks.
    private boolean isSimulatedAudioStoppedEvent(FeedEvent feedEvent) {
        return "TEST_SIMULATE_AUDIO_STOPS".equals(feedEvent.getKey());
    }

    private boolean isSimulatedAudioStartedEvent(FeedEvent feedEvent) {
        return "TEST_SIMULATE_AUDIO_STARTS".equals(feedEvent.getKey());
    }

    private boolean isAudioEvent(FeedEvent feedEvent) {
        int uid = getUidFromEvent(feedEvent);
        String tag = getTagFromEvent(feedEvent);
        return (uid == AUDIOSERVER_UID || uid == MEDIA_UID) && AUDIO_PLAYBACK_WAKE_LOCK_TAG_ARRAY.contains(tag);
    }

    private int getUidFromEvent(FeedEvent feedEvent) {
        return feedEvent.getOwnerUidKey();
    }

    private String getTagFromEvent(FeedEvent feedEvent) {
        String tr = feedEvent.getTagKey();
        // A null tag is replaced with a value that matches no accepted tag, so such events are
        // never treated as audio.
        return tr == null ? "???" : tr;
    }

    @Override
    long getResurrectionPeriod() {
        return 600000;
    }

    private final class StartDebounceHandler extends Handler {

        /**
         * Guards a single pending start; compareAndSet stops a second schedule from restarting the
         * delay.
         */
        AtomicBoolean isScheduled = new AtomicBoolean(false);

        StartDebounceHandler(Looper loop) {
            super(loop);
        }

        private final Runnable playbackStartDebouncer = new Runnable() {
            @Override
            public void run() {
                ModeLogger.logI("publishing audio playback start");
                recordStartEventTimestamp();
                publishStartModeUpdateWithRecord(getStartTimestamp());
                // Cleared after publishing, so a stop that arrives now finds nothing pending and
                // publishes normally.
                isScheduled.set(false);
            }
        };

        void scheduleRunnable() {
            // A repeat start while one is pending is only logged, so the delay keeps counting from
            // the first start.
            if (isScheduled.compareAndSet(false, true)) {
                super.postDelayed(playbackStartDebouncer, getStartRunnableDelay());
            } else {
                ModeLogger.logW(TAG, "debounce handler already scheduled");
            }
        }

        private long getStartRunnableDelay() {
            return getDualModeConfiguration().getAudioStartDebounceMs();
        }

        boolean cancelScheduledRunnable() {
            // Removes everything queued on this handler, and returns true only if a start was
            // actually pending, which tells the caller the stop fell inside the debounce window.
            super.removeCallbacksAndMessages(null);
            return isScheduled.compareAndSet(true, false);
        }
    }
}
