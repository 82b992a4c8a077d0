package com.amazon.tv.oz.metrics.ceviche;

/**
 * Pairs an event type with the properties sent when it is tracked.
 */
public interface CevicheEvent {
    /**
     * Get the populated properties for this event's type.
     * @return populated event properties
     */
    CevicheEventProperties populate();

    /**
     * Get the type of the event
     *
     * @return the event's type
     */
    CevicheEventType getType();
}
