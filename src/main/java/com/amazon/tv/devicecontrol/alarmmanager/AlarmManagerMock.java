/*
 * Implements the alarm interface with methods that do nothing, so nothing is scheduled or
 * cancelled.
 */
package com.amazon.tv.devicecontrol.alarmmanager;

import android.app.PendingIntent;

public class AlarmManagerMock implements AlarmManagerApi {
    public AlarmManagerMock() {
    }

    public void setExact(int type, long triggerAtMillis, PendingIntent intent) {
    }

    public void cancel(PendingIntent intent) {
    }
}
