/*
 * Watches the active physical input content provider and republishes each change as a FeedEvent on
 * the feed bus. register first probes the provider, attaches a ContentObserver only when the query
 * returns a row, and then reads the current input once so listeners get a starting value. Each
 * read goes through PhysicalInputProvider, whose callback maps the raw string to a DeviceFunction,
 * stores its name in PreferencesStorage and posts the event. unregister detaches the observer that
 * register attached.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

public class PhysicalInputObserver {

    /**
     * Key set on every FeedEvent this class posts, so bus subscribers can tell input changes apart
     * from other feed events.
     */
    public static final String PHYSICAL_INPUT_CHANGE_KEY = "PhysicalInputObserver.PYSICAL_INPUT_CHANGE_KEY";
    private static final String TAG = "PhysicalInputObserver";
    private final Context context;
    private final PhysicalInputProvider inputProvider;
    private final IBus feedBus;
    private final PreferencesStorage preferencesStorage;
    private final PhysicalInputMapper physicalInputMapper;
    private final IMetricsReporter metricsReporter;
    /**
     * Stays null until register finds the provider; unregister skips removal while it is null.
     */
    private ContentObserver inputChangeObserver;

    public PhysicalInputObserver(Context context,
                                 PhysicalInputProvider inputProvider,
                                 IBus feedBus,
                                 PreferencesStorage preferencesStorage,
                                 PhysicalInputMapper physicalInputMapper,
                                 IMetricsReporter metricsReporter) {
        this.context = context;
        this.inputProvider = inputProvider;
        this.feedBus = feedBus;
        this.preferencesStorage = preferencesStorage;
        this.physicalInputMapper = physicalInputMapper;
        this.metricsReporter = metricsReporter;
    }

    public void register() {
        Logger.i(TAG, "register");
        // If the provider is absent or returns no row, no observer is attached and no initial read
        // happens, so this register call posts nothing.
        if (isContentUriAvailable()) {
            inputChangeObserver = getInputChangeObserver(inputProvider);
            // notifyForDescendants is false, so only changes to the exact activeInput Uri trigger
            // onChange.
            context.getContentResolver().registerContentObserver(
                    Uri.parse(PhysicalInputProvider.ACTIVE_INPUT_URI),
                    false,
                    inputChangeObserver);
            Logger.i(TAG, "register successful");
            // Initial read publishes the current input without waiting for the first change;
            // selfChange false marks it as not coming from the observer.
            updateCurrentInput(false, inputProvider);
        } else {
            Logger.i(TAG, "register unsuccessful");
        }
    }

    private boolean isContentUriAvailable() {
        try (Cursor cursor = context.getContentResolver()
                .query(Uri.parse(PhysicalInputProvider.ACTIVE_INPUT_URI), null, null, null, null)) {
            // False when the resolver returns null, as for an unknown authority, or when the
            // cursor has no rows; try-with-resources tolerates a null cursor.
            return cursor != null && cursor.moveToFirst();
        }
    }

    public void unregister() {
        if (inputChangeObserver != null) {
            context.getContentResolver().unregisterContentObserver(inputChangeObserver);
        }
    }

    private ContentObserver getInputChangeObserver(PhysicalInputProvider inputProvider) {
        // The no-argument Handler binds to the calling thread's Looper, so register must run on a
        // Looper thread, and onChange is delivered there.
        return new ContentObserver(new Handler()) {

            @Override
            public void onChange(boolean selfChange) {
                updateCurrentInput(selfChange, inputProvider);
            }
        };
    }

    private void updateCurrentInput(boolean selfChange, PhysicalInputProvider inputProvider) {
        // The callback runs on the provider's executor thread rather than the Handler thread, so
        // the storage write and bus post happen off the Looper.
        inputProvider.getCurrentInput(s -> {
            Definitions.DeviceFunction current = mapInput(s);
            Logger.i(TAG, "input changed, selfChange: " + selfChange + ", current: " + current);
            preferencesStorage.setFtveActiveInput(current.name());
            feedBus.post(createStateFeedEvent(current));
        });
    }

    private FeedEvent createStateFeedEvent(Definitions.DeviceFunction current) {
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey(PHYSICAL_INPUT_CHANGE_KEY);
        feedEvent.setInputFunction(current);
        return feedEvent;
    }

    private Definitions.DeviceFunction mapInput(String input) {
        // NO_INPUT means no physical input is active and maps to INPUT_FIRE_TV without consulting
        // the mapper or recording a metric.
        return PhysicalInputProvider.NO_INPUT.equals(input)
                ? Definitions.DeviceFunction.INPUT_FIRE_TV
                : matchInput(input);
    }

    private Definitions.DeviceFunction matchInput(String input) {
        Definitions.DeviceFunction deviceFunction = physicalInputMapper.mapInput(input);
        if (Definitions.DeviceFunction.INPUT_UNKNOWN.equals(deviceFunction)) {
            // Counts raw inputs the mapper could not recognise; the unknown value is still stored
            // and posted.
            metricsReporter.recordCounterMetric(Metrics.Wtf.PHYSICAL_INPUT_NO_MATCH);
        }
        return deviceFunction;
    }
}
