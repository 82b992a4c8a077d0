/*
 * Remembers for 30 seconds that an internal screen state report showed an executed command with
 * the screen ON. bockIfNeeded records the moment such a report arrives. getIsBlockedAndUnblock
 * answers whether that moment falls within the window and then clears it, so each recorded block
 * is consumed by a single query.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.helper;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

public class CancellationFeedBlocker {
    private static final String TAG = "CancellationFeedBlocker";
    private static final long AVOID_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);

    private long avoidNextTimestamp;

    public void bockIfNeeded(FeedEvent feedEvent) {
        // Only this feed key can start a block. Other events leave the stored timestamp unchanged.
        if ("INTERNAL_SCREEN_STATE_REPORT".equals(feedEvent.getKey())) {
            boolean isExecuted = getIfCommandExecuted(feedEvent);
            boolean isScreenOn = Dtos.ScreenState.ON.equals(getScreenState(feedEvent));
            boolean shouldBlock = isExecuted && isScreenOn;

            Logger.d(TAG, "block provider state cancellation? should block: " + shouldBlock + ", isExecuted: " + isExecuted + ", isScreenOn: " + isScreenOn);
            if (shouldBlock) {
                avoidNextTimestamp = getCurrentTime();
            }
        }
    }

    public boolean getIsBlockedAndUnblock() {
        // Example: a block recorded at t=1000 and a query at t=20000 gives 19000 < 30000, which is
        // blocked. The reset to 0 makes the next query measure against the epoch, which is not
        // blocked.
        boolean isBlocked = System.currentTimeMillis() - avoidNextTimestamp < AVOID_TIMEOUT_MS;
        avoidNextTimestamp = 0;
        return isBlocked;
    }

    public static Dtos.ScreenState getScreenState(FeedEvent feedEvent) {
        return feedEvent.getScreenState();
    }

    public static boolean getIfCommandExecuted(FeedEvent feedEvent) {
        // A null commandExecuted value counts as not executed.
        return Boolean.TRUE.equals(feedEvent.getCommandExecuted());
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
