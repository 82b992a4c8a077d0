/*
 * Gates attempts to connect to TvTweak by remembering in SharedPreferences when an unfinished
 * attempt began. checkAndTrackTvTweakConnection stamps the current time before it allows an
 * attempt, and finishTvTweakConnectionSuccessfully clears the stamp afterwards. A stamp still in
 * place therefore marks an attempt that never reported success. Both methods are synchronized on
 * the instance, which also caches the first check result for as long as it lives.
 */
package com.amazon.tv.devicecontrol.repository.crash;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

public class ResourceAvailabilityTracker {
    public static final String PREFS_NAME = "com.amazon.tv.devicecontrol.resource_availability";

    private static final String TAG = "ResourceAvailabilityTracker";

    private static final String TV_TWEAK_FAILURE_TIMESTAMP = "TV_TWEAK_REQUEST_TIMESTAMP";

    private static final long TV_TWEAK_RETRY_WINDOW_MS = TimeUnit.HOURS.toMillis(1);

    private final SharedPreferences sharedPreferences;
    private final ICurrentTimeProvider currentTimeProvider;

    /**
     * Null until the first check. Once set, every later check on this instance returns it
     * unchanged, and finishTvTweakConnectionSuccessfully does not reset it.
     */
    private Boolean cachedTvTweakCheckResult;

    public ResourceAvailabilityTracker(SharedPreferences sharedPreferences, ICurrentTimeProvider currentTimeProvider) {
        this.sharedPreferences = sharedPreferences;
        this.currentTimeProvider = currentTimeProvider;
    }


    /**
     * Get if a TvTweak connection may be attempted.
     * A request that did not finish successfully blocks further attempts for one hour; the result is cached.
     */
    @SuppressLint("ApplySharedPref")
    public synchronized boolean checkAndTrackTvTweakConnection() {
        if (cachedTvTweakCheckResult != null) {
            Logger.i(TAG, "Return cached value: " + cachedTvTweakCheckResult);
            return cachedTvTweakCheckResult;
        }

        long lastTimestamp = getTvTweakRequestTimestamp();
        long currentTimestamp = currentTimeProvider.getCurrentTimestampMillis();

        // Example: a stamp of 10:00:00 and a current time of 10:30:00 differ by 30 minutes, which
        // is not over 60, so the result is false. A stored 0 makes the difference equal to now,
        // which is larger, so the result is true. A gap of exactly one hour still yields false.
        cachedTvTweakCheckResult = (currentTimestamp - lastTimestamp) > TV_TWEAK_RETRY_WINDOW_MS;

        if (cachedTvTweakCheckResult) {
            Logger.i(TAG, "set request timestamp: " + currentTimestamp);
            // commit writes synchronously, so the stamp is stored before the caller tries to
            // connect. If the process dies mid-attempt, the next instance still finds the stamp
            // and blocks for the rest of the hour.
            sharedPreferences.edit().putLong(TV_TWEAK_FAILURE_TIMESTAMP, currentTimestamp).commit();
        } else {
            Logger.wtf(TAG, "no successful connection within 1h, skip connecting to TvTweak");
        }

        return cachedTvTweakCheckResult;
    }

    public synchronized void finishTvTweakConnectionSuccessfully() {
        Logger.i(TAG, "finish request");
        // Stores 0 asynchronously through apply. The next uncached check then passes, because now
        // minus 0 exceeds one hour.
        sharedPreferences.edit().putLong(TV_TWEAK_FAILURE_TIMESTAMP, 0L).apply();
    }

    private long getTvTweakRequestTimestamp() {
        // Defaults to 0 when no stamp was ever written, so the very first check passes.
        final long timestamp = sharedPreferences.getLong(TV_TWEAK_FAILURE_TIMESTAMP, 0L);
        Logger.i(TAG, "get last timestamp: " + timestamp);
        return timestamp;
    }
}
