/*
 * Publishes a "set tv" mode update on each feed event, and either starts a new hold or stretches
 * the previous one. The hold length is the configured seconds from local preferences times 1000.
 * If more time than that has passed since the last update, it publishes now and makes now the
 * tracked publish time. Otherwise it republishes at the earlier tracked time, with cachedTime
 * widened to cover the time since then plus one full hold. getMetaDataImpl reports cachedTime
 * through getCachedTime.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.mode.impl;

import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;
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
import com.amazon.tv.devicecontrol.dualmode.util.ModeLogger;

@Name(name = "EXTEND_TV_RC_PROVIDER")
@Feed("EXTEND_TV_RC_PROVIDER")
@Debounce(enable = false, debounceRateMillis = 0)
@CacheState(true)
@CacheMetaData(false)
@TimeFunction(function = ConstantTimeFunction.class)
@AvailableInBucket({Constants.Bucket.Known, Constants.Bucket.Unknown})
public class ExtendTvIfTvRcProvider extends ModeStateProvider {

    // Sentinel meaning no event has been handled yet; while cachedTime still holds it,
    // getCachedTime reports the default hold time instead.
    private static final long INITIAL_CACHED_TIME = -1;

    private long lastUpdate;
    private long lastTrackedPublishedTime;
    private long cachedTime = INITIAL_CACHED_TIME;

    private long getDefaultTimeMilliseconds() {
        return getLocalAppPreferences().getTimeToHoldTvModeAfterRcInSeconds() * 1000L;
    }

    @Override
    protected void onMessageImpl(FeedEvent event) {
        long now = getNow();
        // Example: hold 30 s = 30000 ms; lastUpdate starts at 0, so the first event (now far above
        // 30000) takes this simple branch. Math.abs also counts a clock that moved backwards as
        // elapsed time.
        if (Math.abs(now - lastUpdate) > getDefaultTimeMilliseconds()) {
            cachedTime = getDefaultTimeMilliseconds();
            publishModeUpdate();
            lastTrackedPublishedTime = now;
            lastUpdate = now;
            ModeLogger.logI("<Simple> Published Time : " + DateTimeUtil.elapsedTimeToHumanTime(lastTrackedPublishedTime));
        } else {
            // Example: hold 30000, tracked publish at 100000, event at 120000: cachedTime = 20000
            // + 30000 = 50000, so counted from 100000 the hold ends at 150000, a full 30 s after
            // this event.
            cachedTime = (now - lastTrackedPublishedTime) + getDefaultTimeMilliseconds();
            publishModeUpdate(lastTrackedPublishedTime);
            // Only lastUpdate moves forward here, so a stream of events each inside the hold
            // window keeps extending from the same anchor time.
            lastUpdate = getNow();
            ModeLogger.logI("<Complex> Published Time : " + DateTimeUtil.elapsedTimeToHumanTime(lastTrackedPublishedTime) + " cachedTime: " + cachedTime);
        }
    }

    @Override
    protected void initImpl(StateProviderDto dto) {
    }

    @Override
    protected ModeProviderState getMetaDataImpl() {
        return ModeProviderState.builder()
                .action("set")
                .toMode("tv")
                .time(getCachedTime())
                .inMode("tv")
                .build();
    }

    @Override
    protected void reInitImpl() {
    }

    private int getCachedTime() {
        // Narrowed to int for the builder; a hold above the int range would wrap.
        return (int)(cachedTime == INITIAL_CACHED_TIME ? getDefaultTimeMilliseconds() : cachedTime);
    }

}
