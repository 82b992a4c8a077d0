package com.amazon.tv.devicecontrol.dualmode.provider.mode;

import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The same as a typical mode state provider, except the ONLY difference -> blocking.
 */
public abstract class ModeStateProviderBlocking extends ModeStateProvider {
    /**
     * POSTING delivers on the posting thread, so the poster waits until onMessageImpl finishes,
     * unlike the BACKGROUND delivery in the base class.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FeedEvent feedEvent) {
        super.onMessageEvent(feedEvent);
    }
}
