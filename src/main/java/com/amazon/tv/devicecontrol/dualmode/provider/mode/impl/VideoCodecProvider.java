/*
 * Publishes a request to switch to tv mode when a video-detected feed event arrives, but throttles
 * publishing so at most one update goes out per five-second window. The injected time provider
 * supplies the clock for the cool-down check, and the metadata carries a hold time taken from
 * local preferences. It is active in the Known and Unknown buckets with cached metadata and
 * debounce off.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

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
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;

import java.util.concurrent.TimeUnit;

@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown})
@CacheMetaData(true)
@Debounce(enable = false, debounceRateMillis = 0)
@Feed("VIDEO_CHECKER_VIDEO_DETECTED")
@Name(name = "VIDEO_CODEC_PROVIDER")
public class VideoCodecProvider extends ModeStateProvider {

    // Window length of 5,000 ms; the check is strict, so an event exactly 5,000 ms after the last
    // publish is still skipped.
    private static final long COOLDOWN_THRESHOLD_MS = TimeUnit.SECONDS.toMillis(5);

    // Starts at 0, so the first event passes whenever the clock reads more than 5,000 ms; it only
    // moves when a publish is allowed.
    private long lastPublishedTimeMillis;

    private final ICurrentTimeProvider currentTimeProvider;

    public VideoCodecProvider(ICurrentTimeProvider currentTimeProvider) {
        this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    protected void onMessageImpl(FeedEvent feedEvent) {
        if ("VIDEO_CHECKER_VIDEO_DETECTED".equals(feedEvent.getKey())) {
            // Skipped events do not restart the window: after a publish at 10,000 ms, events at
            // 12,000 and 14,000 are dropped and one at 15,001 goes through.
            if (isCooledDown()) {
                publishModeUpdate();
            } else {
                ModeLogger.logI("Skip VideoCodecProvider because of cool-down time");
            }
        }
    }

    /**
     * This provider publishes events only if no frequent publishing was detected. Say we publish an event at
     * 1:00:00 and COOLDOWN_THRESHOLD_MS is 5 seconds. Then the next event is allowed only after 1:00:05;
     * events received during that period are skipped.
     *
     * @return true if the cool-down period has passed, in which case the publish time is recorded.
     */
    private boolean isCooledDown() {
        long currentTimestampMillis = currentTimeProvider.getCurrentTimestampMillis();
        if ((currentTimestampMillis - lastPublishedTimeMillis) > COOLDOWN_THRESHOLD_MS) {
            lastPublishedTimeMillis = currentTimestampMillis;
            return true;
        }
        return false;
    }

    @Override
    protected void initImpl(StateProviderDto initDto) {

    }

    @Override
    protected void reInitImpl() {

    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .time((int) getTimeToHoldTvModeInMillis())
                .inMode(new String[]{"tv", "echo"})
                .build();
    }

    // Converts the preference from seconds to milliseconds in long arithmetic, e.g. 30 s becomes
    // 30,000 ms, before the caller narrows it to int.
    private long getTimeToHoldTvModeInMillis() {
        return getLocalAppPreferences().getTimeToHoldTvModeAfterPdcInSeconds() * 1000L;
    }
}
