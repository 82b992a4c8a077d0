package com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper;

import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;

/**
 * Wrapper for Response, includes Batch of Events
 *
 * @param <T> Event that extends {@link Event}
 */
public abstract class SmartCloudBatchResponseEvent<T extends Event> extends SmartCloudBatchWrapper<T> {

    /**
     * Batches go out as SmartCloud "EventBatch", distinct from the "Response" name used by
     * SmartCloudResponseEvent.
     */
    private static final String NAME = "EventBatch";
    private static final String NAMESPACE = "SmartCloud";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }
}
