/*
 * Callback that receives a feed event synchronously.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;

public interface SyncFeed {
    void onSyncFeed(FeedEvent feedEvent);
}
