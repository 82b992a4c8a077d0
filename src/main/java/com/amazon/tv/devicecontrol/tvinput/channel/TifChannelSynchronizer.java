/*
 * Runs a full channel sync. It decides from two SharedPreferences timestamps whether a sync is
 * due, fetches channels from the ChannelProvider, and deletes the existing channels for the app's
 * first TV input. It then republishes the new list through the ChannelManager, with retries. The
 * cleanup stamp is written as soon as clearAll returns, and the sync stamp only after a successful
 * publish. syncedAlready compares the two, so a clear that is not followed by a successful publish
 * makes the next call sync again.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.exceptions.GetChannelFailedException;
import com.amazon.tv.devicecontrol.exceptions.TifChannelPublishFailedException;
import com.amazon.tv.devicecontrol.exceptions.TvInputIdNotFoundException;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfiguration;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TifChannelSynchronizer {

    private static final String TAG = "TifChannelSynchronizer";
    // Minimum time between two regular syncs
    static final long TIME_PERIOD_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);
    /**
     * Fixed 1 s sleep after each failed publish attempt, including the last one.
     */
    private static final int CHANNEL_PUBLISH_BACKOFF_INTERVAL_MS = 1000;
    /**
     * Total publish attempts, not extra retries: the loop runs for retryCnt 0, 1 and 2.
     */
    private static final int MAX_RETRY_CNT = 3;
    public static final String TIF_LAST_SYNC_TIMESTAMP_KEY = "TIF_CHANNEL_LAST_SYNC_TIMESTAMP";
    public static final String TIF_LAST_CLEANUP_TIMESTAMP_KEY = "TIF_CHANNEL_LAST_CLEAR_TIMESTAMP";

    private final Context context;
    private final ChannelManager channelManager;
    private final ChannelProvider channelProvider;
    private final SharedPreferences sharedPreferences;
    private final TvInputManagerWrapper tvInputManagerWrapper;
    private final ICurrentTimeProvider currentTimeProvider;

    public TifChannelSynchronizer(
            Context context,
            ChannelManager channelManager,
            ChannelProvider channelProvider,
            SharedPreferences sharedPreferences,
            TvInputManagerWrapper tvInputManagerWrapper,
            ICurrentTimeProvider currentTimeProvider) {
        this.context = context;
        this.channelManager = channelManager;
        this.channelProvider = channelProvider;
        this.sharedPreferences = sharedPreferences;
        this.tvInputManagerWrapper = tvInputManagerWrapper;
        this.currentTimeProvider = currentTimeProvider;
    }

    /**
     * sync the channels. It will check certain conditions and if:
     * 1. not sync already (or sync is forced)
     * 2. successfully clean up
     * 3. successfully publish channels
     * it will update last sync timestamp with current time.
     * Otherwise, it will not update timestamp.
     *
     * @param state provider configuration used to get the channels
     * @param forceSync sync even if synced already
     * @return true if synced already, no channels were returned or sync succeeded, false otherwise
     * @throws GetChannelFailedException - when fails to get channels
     */
    public boolean sync(ProviderConfiguration state, boolean forceSync) throws GetChannelFailedException {
        final long currentTime = currentTimeProvider.getCurrentTimestampMillis();
        // A forced sync skips only this check; the empty-list and cleanup rules below still apply.
        if (!forceSync && syncedAlready(currentTime)) {
            Logger.i(TAG, "Synced already at " + getLastSyncTimestampInMs());
            return true;
        }
        List<Channel> channels = channelProvider.getChannels(state);
        // Nothing is deleted when the provider returns no channels, so the existing TIF channels
        // stay in place and the sync stamp is not updated.
        if (CollectionUtils.isNullOrEmpty(channels)) {
            Logger.i(TAG, "Channel list returned by provider is empty.");
            return true;
        }
        boolean cleanedUp = cleanUp();
        if (!cleanedUp) {
            return cleanedUp;
        }
        boolean published = publishChannels(channels);
        if (!published) {
            return published;
        }

        // Reads the clock again rather than reusing currentTime, because the cleanup stamp was
        // written after currentTime was taken and syncedAlready needs the cleanup stamp strictly
        // below the sync stamp.
        updateLastSyncTimestampTo(currentTimeProvider.getCurrentTimestampMillis());
        return published;
    }

    private boolean syncedAlready(long currentTime) {
        long lastCleanupAtMs = getLastCleanupTimestampInMs();
        long lastSyncAtMs = getLastSyncTimestampInMs();
        // Both stamps default to 0, so 0 < 0 fails and the first call ever always syncs. Example:
        // a sync stamp of 10:00 and a currentTime of 09:00 the next day gives 23 h < 24 h, so the
        // sync is skipped; at 10:00 the next day it runs again.
        return lastCleanupAtMs < lastSyncAtMs
                && currentTime - lastSyncAtMs < TIME_PERIOD_INTERVAL_MS;
    }

    private boolean publishChannels(List<Channel> channels) {
        int retryCnt = 0;
        boolean published = false;
        // If every attempt fails, the channels removed by cleanUp stay removed and false goes back
        // to sync.
        while (retryCnt != MAX_RETRY_CNT) {
            try {
                channelManager.publish(channels);
                published = true;
                break;
            } catch (TifChannelPublishFailedException e) {
                Logger.e(TAG, String.format(Locale.ROOT, "Channel publish failed, retryCnt:%d, exception:%s", retryCnt, e));
                try {
                    Thread.sleep(CHANNEL_PUBLISH_BACKOFF_INTERVAL_MS);
                } catch (InterruptedException t) {
                    Logger.e(TAG, "Thread sleep got interrupted, continuing");
                    // Restores the interrupt flag; with the flag set, later Thread.sleep calls
                    // throw at once, so the remaining attempts run back to back.
                    Thread.currentThread().interrupt();
                }
                retryCnt++;
            }
        }
        return published;
    }

    /**
     * Deletes every channel of the first TV input found for this package and records the time. If
     * no input ID is found, nothing is deleted and the stamp is unchanged.
     */
    public boolean cleanUp() {
        try {
            String inputId = tvInputManagerWrapper.getFirstTvInputId(context.getPackageName());
            channelManager.clearAll(inputId);
            updateLastCleanupTimestampTo(currentTimeProvider.getCurrentTimestampMillis());
            return true;
        } catch (TvInputIdNotFoundException e) {
            Logger.e(TAG, "TvInput id is not found, clean up didn't succeed");
            return false;
        }
    }

    long getLastSyncTimestampInMs() {
        return sharedPreferences.getLong(TIF_LAST_SYNC_TIMESTAMP_KEY, 0);
    }

    private void updateLastSyncTimestampTo(long currentTime) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next read in this process already sees the new value.
        sharedPreferences.edit().putLong(TIF_LAST_SYNC_TIMESTAMP_KEY, currentTime).apply();
    }

    long getLastCleanupTimestampInMs() {
        return sharedPreferences.getLong(TIF_LAST_CLEANUP_TIMESTAMP_KEY, 0);
    }

    private void updateLastCleanupTimestampTo(long currentTime) {
        sharedPreferences.edit().putLong(TIF_LAST_CLEANUP_TIMESTAMP_KEY, currentTime).apply();
    }
}
