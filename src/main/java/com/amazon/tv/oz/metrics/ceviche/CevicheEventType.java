package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.Ceviche;
import com.amazon.ceviche.EventProps;

public final class CevicheEventType {
    private final String type;
    private final TrackEvent eventTracker;

    /**
     * Each type has a specific event tracker associated with it.
     * The event tracker will call the appropriate method in the Ceviche SDK client.
     */
    interface TrackEvent {
        void track(final Ceviche ceviche, final EventProps props);
    }

    /**
     * Package-private, so only this package can define types; CevicheEventTypeFactory holds them.
     */
    CevicheEventType(final String type, TrackEvent eventTracker) {
        this.type = type;
        this.eventTracker = eventTracker;
    }

    public String getEventType() {
        return this.type;
    }

    void trackEvent(final Ceviche ceviche, final EventProps props) {
        this.eventTracker.track(ceviche, props);
    }

    @Override
    public boolean equals(Object that) {
        // Equality and hashing use the type name only, so two types with the same name but
        // different trackers are equal.
        if (that == this) return true;
        if (that == null || that.getClass() != CevicheEventType.class) return false;
        CevicheEventType thatEventType = (CevicheEventType) that;
        return this.type.equals(thatEventType.getEventType());
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }
}
