/*
 * Delays Runnables by setting exact wake-up alarms through AlarmManagerApi and running each one
 * when its broadcast comes back. When no delay is asked for, it posts the Runnable straight to a
 * main-looper Handler instead. Each delayed Runnable is stored in a concurrent map under a fresh
 * UUID key, and that key travels as an Intent extra. The receiver registered by init() looks the
 * key up, runs the Runnable and removes the entry. debounce() cancels the given previous Runnable
 * first, so a caller that always passes its last Runnable keeps only the newest one pending.
 */
package com.amazon.tv.devicecontrol.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.amazon.tv.devicecontrol.alarmmanager.AlarmManagerApi;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ModeListenerDebouncer implements MockableModeDebouncer {
    private static final String TAG = "ModeListenerDebouncer";
    /**
     * Name of the Intent extra that carries the map key from setAlarm to AlarmReceiver.
     */
    private static final String EXTRA_KEY = "HANDLER_KEY";
    private static final String ACTION_MODE_ALARM = "com.amazon.tv.devicecontrol.MODE_ALARM";
    public static final long NO_DEBOUNCE = 0;
    private final AlarmManagerApi alarmManagerApi;
    /**
     * Pending delayed work keyed by UUID; each value pairs the alarm's PendingIntent, needed to
     * cancel the alarm, with the Runnable to run. ConcurrentHashMap iterators are weakly
     * consistent, so cancel() can iterate while entries are added or removed.
     */
    ConcurrentMap<String, Pair<PendingIntent, Runnable>> map = new ConcurrentHashMap<>();
    private final ICurrentTimeProvider timeProvider;
    private final Context context;
    /**
     * Used only for the zero-delay path, so those Runnables run later on the main thread rather
     * than inline in debounce().
     */
    private final Handler handler = HandlerFactory.provideHandlerWithMainLooper();

    public ModeListenerDebouncer(Context context, AlarmManagerApi alarmManagerApi, ICurrentTimeProvider timeProvider) {
        this.context = context;
        this.alarmManagerApi = alarmManagerApi;
        this.timeProvider = timeProvider;
        init();
    }

    /**
     * Example: debounceMillis 300 with 10_000 ms since boot arms an alarm for 10_300. A value of 0
     * or less posts the Runnable at once; such posts never enter the map, so a later cancel()
     * cannot stop them.
     */
    @Override
    public void debounce(final Runnable runnable, Runnable previousRunnable, final long debounceMillis) {
        cancel(previousRunnable);
        if (debounceMillis <= NO_DEBOUNCE) {
            handler.post(runnable);
        } else {
            String key = getNewKey();
            PendingIntent pendingIntent = setAlarm(debounceMillis, key);
            map.put(key, new Pair<>(pendingIntent, runnable));
        }
    }

    /**
     * Removes every entry whose Runnable equals the argument and cancels each entry's alarm, so a
     * Runnable queued twice loses both entries. A null argument matches nothing, because
     * equals(null) returns false.
     */
    @Override
    public void cancel(final Runnable runnable) {
        Iterator<Map.Entry<String, Pair<PendingIntent, Runnable>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Pair<PendingIntent, Runnable>> entry = iterator.next();
            Pair<PendingIntent, Runnable> pair = entry.getValue();
            if (pair.second.equals(runnable)) {
                iterator.remove();
                alarmManagerApi.cancel(pair.first);
            }
        }
    }

    /**
     * The constructor calls this, so the receiver exists before any alarm is set; an exception
     * during registration is only logged.
     */
    @Override
    public void init() {
        try {
            IntentFilter intentFilter = new IntentFilter(ACTION_MODE_ALARM);
            context.registerReceiver(new AlarmReceiver(), intentFilter);
        } catch (Exception e) {
            Logger.e(TAG, "SHOULD NEVER HAPPEN IN REAL WORLD - ONLY TESTS");
        }
    }

    private PendingIntent setAlarm(long debounceMillis, String key) {
        Intent intent = new Intent();
        intent.setAction(ACTION_MODE_ALARM);
        intent.putExtra(EXTRA_KEY, key);
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent that matches this request code
        // and Intent before creating a new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, intent.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // ELAPSED_REALTIME_WAKEUP counts from boot and wakes the device, so the trigger time is
        // time since boot plus the delay, not wall-clock time.
        alarmManagerApi.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeProvider.getElapsedTimeSinceBoot() + debounceMillis, pendingIntent);
        return pendingIntent;
    }

    /**
     * A random UUID per call keeps two pending entries for equal Runnables from overwriting each
     * other.
     */
    private static String getNewKey() {
        return UUID.randomUUID().toString();
    }

    private class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras carry no key, so they are dropped before the action is
            // checked.
            if (intent == null || intent.getExtras() == null)
                return;
            Logger.v(TAG, "Received intent: " + intent.getAction() + "; extra: " + intent.getExtras().getString(EXTRA_KEY));
            if (ACTION_MODE_ALARM.equals(intent.getAction())) {
                notifyRunnableForKey(intent.getExtras().getString(EXTRA_KEY));
            }
        }
    }

    /**
     * A null key, or one already removed by cancel() or an earlier run, does nothing. The entry is
     * removed only after run() returns.
     */
    private void notifyRunnableForKey(String key) {
        Pair<PendingIntent, Runnable> pair = key == null ? null : map.get(key);
        if (pair != null) {
            pair.second.run();
            map.remove(key);
        }
    }
}
