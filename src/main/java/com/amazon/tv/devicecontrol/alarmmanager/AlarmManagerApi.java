/*
 * Abstracts scheduling and cancelling exact alarms behind an interface, so callers can swap
 * implementations.
 */
package com.amazon.tv.devicecontrol.alarmmanager;

import android.app.PendingIntent;

public interface AlarmManagerApi {
    void setExact(int type, long triggerAtMillis, PendingIntent intent);

    void cancel(PendingIntent intent);
}
