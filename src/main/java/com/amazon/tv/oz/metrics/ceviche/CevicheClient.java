/*
 * Sends CevicheEvent objects to the Ceviche SDK: each event supplies its type and its properties,
 * and the type decides which tracking call is made.
 */
package com.amazon.tv.oz.metrics.ceviche;

import android.content.Context;
import android.util.Log;

import com.amazon.ceviche.Ceviche;

public class CevicheClient implements CevicheEventTracker {
    private static final String TAG = "OZ-MET:" + CevicheClient.class.getSimpleName();
    private final Ceviche ceviche;

    public CevicheClient(Context context) {
        this.ceviche = Ceviche.with(context);
    }

    @Override
    public void track(CevicheEvent event) {
        CevicheEventType type = event.getType();
        CevicheEventProperties eventProperties = event.populate();

        // Tracking happens before the log line, which prints the mapper list rather than the
        // EventProps.
        type.trackEvent(this.ceviche, eventProperties.get());
        Log.i(TAG, "Tracking " + type.getEventType() + " event with Properties: " + eventProperties);
    }
}
