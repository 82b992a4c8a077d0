/*
 * Defines a fixed set of seven Ceviche event types, each pairing a name with a tracker that calls
 * the matching Ceviche method. Focus and Click are exposed through getters and package-level
 * fields, while the other five are private constants. Event implementations return one of these
 * from getType, and CevicheClient dispatches through it.
 */
package com.amazon.tv.oz.metrics.ceviche;

import com.amazon.ceviche.Ceviche;
import com.amazon.ceviche.EventProps;

/**
 * This class is used to define the set of {@link CevicheEventType} that can be consumed by
 * the {@link CevicheClient}. Components wishing to report events to ceviche should use the
 * factory methods provided when creating {@link CevicheEvent} instances
 */
public class CevicheEventTypeFactory {
    // Ceviche Events

    private static final CevicheEventType APPEAR_EVENT =
            new CevicheEventType("Appear", new CevicheEventType.TrackEvent() {
                // Each tracker ignores the type's name and only forwards the props to one Ceviche
                // method.
                @Override
                public void track(Ceviche ceviche, EventProps props) {
                    ceviche.trackAppear(props);
                }
            });

    private static final CevicheEventType DISAPPEAR_EVENT =
            new CevicheEventType("Disappear", new CevicheEventType.TrackEvent() {
                @Override
                public void track(Ceviche ceviche, EventProps props) {
                    ceviche.trackDisappear(props);
                }
            });

    /**
     * Package-visible as well as returned by getFocusEvent, so classes in this package can use it
     * directly.
     */
    static final CevicheEventType FOCUS_EVENT =
            new CevicheEventType("Focus", new CevicheEventType.TrackEvent() {
                @Override
                public void track(Ceviche ceviche, EventProps props) {
                    ceviche.trackFocus(props);
                }
            });

    static final CevicheEventType CLICK_EVENT =
            new CevicheEventType("Click", new CevicheEventType.TrackEvent() {
                @Override
                public void track(Ceviche ceviche, EventProps props) {
                    ceviche.trackClick(props);
                }
            });

    private static final CevicheEventType VIDEO_START_EVENT =
            new CevicheEventType("VideoStart", new CevicheEventType.TrackEvent() {
                @Override
                public void track(Ceviche ceviche, EventProps props) {
                    ceviche.trackVideoStart(props);
                }
            });

    /**
     * The name string is "VideoEnd" while the tracker calls trackVideoStop, so getEventType and
     * the client's log show "VideoEnd".
     */
    private static final CevicheEventType VIDEO_STOP_EVENT =
            new CevicheEventType("VideoEnd", new CevicheEventType.TrackEvent() {
                @Override
                public void track(Ceviche ceviche, EventProps props) {
                    ceviche.trackVideoStop(props);
                }
            });

    private static final CevicheEventType VIDEO_COMPLETE_EVENT =
            new CevicheEventType("VideoComplete", new CevicheEventType.TrackEvent() {
                @Override
                public void track(Ceviche ceviche, EventProps props) {
                    ceviche.trackVideoComplete(props);
                }
            });

    /**
     * Types compare equal by name alone, so any other type named "Focus" equals this one whatever
     * its tracker does.
     */
    public static CevicheEventType getFocusEvent() {
        return FOCUS_EVENT;
    }

    public static CevicheEventType getClickEvent() {
        return CLICK_EVENT;
    }
}
