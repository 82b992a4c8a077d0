package com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper;

import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;

/**
 * Wrapper for Response, includes Event/namespace and context
 *
 * @param <T> Event that extends {@link Event}
 */
public abstract class SmartCloudResponseEvent<T extends Event> extends SmartCloudWrapper<T> {
    /**
     * Same SmartCloud namespace as batches, but the name "Response" marks a single-event payload.
     */
    private static final String NAME = "Response";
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
