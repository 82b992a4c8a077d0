package com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper;

import com.amazon.tv.devicecontrol.csmintegration.model.NamespaceProvider;
import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;

/**
 * Wrapper for SmartCloud, includes Batch of Events
 *
 * @param <T> Event that extends {@link Event}
 */
public class SmartCloudBatchWrapper<T extends Event> implements NamespaceProvider {

    private BatchResponse<T> response;

    public void setResponse(BatchResponse<T> response) {
        this.response = response;
    }

    public BatchResponse<T> getResponse() {
        return response;
    }

    /**
     * The base returns null for name and namespace; subclasses such as
     * SmartCloudBatchResponseEvent override both.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getNamespace() {
        return null;
    }
}
