/*
 * Forwards each alarm call unchanged to a platform AlarmManager supplied at construction. Exact
 * scheduling and cancellation behave just as the platform service does; the wrapper adds no checks
 * or state.
 */
package com.amazon.tv.devicecontrol.alarmmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;

public class AlarmManagerWrapper implements AlarmManagerApi {
    private AlarmManager alarmManager;

    public AlarmManagerWrapper(AlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    /**
     * The type and trigger time are passed through as given, so their meaning follows the platform
     * alarm types.
     */
    public void setExact(int type, long triggerAtMillis, PendingIntent intent) {
        this.alarmManager.setExact(type, triggerAtMillis, intent);
    }

    public void cancel(PendingIntent intent) {
        this.alarmManager.cancel(intent);
    }
}
