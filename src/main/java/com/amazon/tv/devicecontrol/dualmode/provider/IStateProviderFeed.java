package com.amazon.tv.devicecontrol.dualmode.provider;

import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;

/**
 * Interface that have all methods dealing with state input
 * 
 */
public interface IStateProviderFeed<T extends FeedEvent> {
    /**
     * T narrows which FeedEvent subtype an implementation receives.
     */
    public void onMessageEvent(T feedEvent);
}
