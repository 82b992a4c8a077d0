package com.amazon.tv.devicecontrol.csmintegration.model.event.wrapper;

import com.amazon.tv.devicecontrol.csmintegration.model.event.Event;

import java.util.List;

/**
 * Wrapper for Response, includes Events with batch support.
 *
 * @param <T> Event that extends {@link Event}
 */
public class BatchResponse<T extends Event> extends ResponseBase {

    /**
     * Stored as given, not copied; null until setEvents is called.
     */
    private List<T> events;

    public void setEvents(List<T> events) {
        this.events = events;
    }

    public List<T> getEvents() {
        return events;
    }
}
