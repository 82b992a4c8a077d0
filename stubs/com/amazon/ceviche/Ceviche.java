// Stand-in for the Ceviche interaction-event tracker: keeps every tracked event for printing.
package com.amazon.ceviche;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Ceviche {
    private static final Ceviche INSTANCE = new Ceviche();

    private final List<String> tracked = Collections.synchronizedList(new ArrayList<>());

    private Ceviche() {
    }

    public static Ceviche with(Context context) {
        return INSTANCE;
    }

    public void trackAppear(EventProps props) {
        track("appear", props);
    }

    public void trackDisappear(EventProps props) {
        track("disappear", props);
    }

    public void trackFocus(EventProps props) {
        track("focus", props);
    }

    public void trackClick(EventProps props) {
        track("click", props);
    }

    public void trackVideoStart(EventProps props) {
        track("videoStart", props);
    }

    public void trackVideoStop(EventProps props) {
        track("videoStop", props);
    }

    public void trackVideoComplete(EventProps props) {
        track("videoComplete", props);
    }

    private void track(String type, EventProps props) {
        tracked.add(type + " " + props);
    }

    /** The events tracked so far, one line each. */
    public static List<String> tracked() {
        synchronized (INSTANCE.tracked) {
            return new ArrayList<>(INSTANCE.tracked);
        }
    }
}
