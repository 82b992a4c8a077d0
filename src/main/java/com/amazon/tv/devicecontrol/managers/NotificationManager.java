/*
 * Shows notifications built by NotificationFactory through NotificationPresenter. A type asked for
 * again before its cooldown has passed is held back, and a counter metric is recorded for each
 * outcome. showNotificationOnHome defers display to the next Home button press. It stores the
 * pending type in preferences and replaces any earlier Home callback with one that unregisters
 * itself, clears the stored type and displays. Both public methods are synchronized on the
 * instance. The Home callback calls displayNotification without taking that lock.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.notifications.Notification;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NotificationManager {

    private static final String TAG = "NotificationManager";

    private final NotificationPresenter notificationPresenter;
    private final NotificationFactory notificationFactory;
    private final HomeButtonPressCallbackManager homeButtonPressCallbackManager;
    private final PreferencesStorage preferences;
    private final IMetricsReporter metricsReporter;
    /**
     * Last display time per type in System.nanoTime units, which are only comparable within one
     * process run.
     */
    private final HashMap<Notification.Type, Long> lastNotificationTimesNanos = new HashMap<>();

    /**
     * At most one Home callback is kept, so after several schedule calls only the latest type is
     * shown on Home.
     */
    private HomeButtonPressCallbackManager.HomeButtonPressEvent homeButtonCallback;

    public NotificationManager(NotificationPresenter notificationPresenter,
                               NotificationFactory notificationFactory,
                               HomeButtonPressCallbackManager homeButtonPressCallbackManager,
                               PreferencesStorage preferences,
                               IMetricsReporter metricsReporter) {
        this.notificationPresenter = notificationPresenter;
        this.notificationFactory = notificationFactory;
        this.homeButtonPressCallbackManager = homeButtonPressCallbackManager;
        this.preferences = preferences;
        this.metricsReporter = metricsReporter;
    }

    public synchronized void showNotification(Notification.Type type) {
        displayNotification(type);
        // The show metric is recorded for every request, including ones held back by the cooldown
        // or a null notification.
        metricsReporter.recordCounterMetric(Metrics.Notification.getShowNotificationMetric(type));
    }

    public synchronized void showNotificationOnHome(final Notification.Type type) {
        // Persisting and the scheduled metric happen only when the stored type differs, so
        // repeated requests for one type count once.
        if (!isAlreadyScheduled(type)) {
            preferences.saveShowNotificationOnHome(type);
            metricsReporter.recordCounterMetric(Metrics.Notification.getShowOnHomeScheduledMetric(type));
        }

        homeButtonPressCallbackManager.unRegisterCallback(homeButtonCallback);
        homeButtonCallback = () -> {
            // The callback removes itself first, so one Home press displays at most once.
            homeButtonPressCallbackManager.unRegisterCallback(homeButtonCallback);
            preferences.clearShowNotificationOnHome();
            displayNotification(type);
            metricsReporter.recordCounterMetric(Metrics.Notification.getShowNotificationOnHomeMetric(type));
        };

        homeButtonPressCallbackManager.registerCallback(homeButtonCallback);
    }

    private void displayNotification(Notification.Type type) {
        // The factory can return null for a type; then nothing is shown and no display time is
        // recorded.
        Notification notification = notificationFactory.create(type);
        if (notification == null) {
            return;
        }
        // A cooldown of 5000 ms is 5_000_000_000 ns, and the notification shows only once that
        // much time has passed. A type never shown is displayed at once.
        if (!lastNotificationTimesNanos.containsKey(type)
                || System.nanoTime() - getLastNotificationTimeNanos(type) >= TimeUnit.MILLISECONDS.toNanos(notification.getCoolDownTimeMillis())) {
            notificationPresenter.displayNotification(notification);
            // The display time is taken after the presenter call returns.
            lastNotificationTimesNanos.put(notification.getType(), System.nanoTime());
        } else {
            Logger.i(TAG, "Not showing notification [" + notification.getType() + "] - cool down not expired.");
            metricsReporter.recordCounterMetric(Metrics.Notification.getCooldownMetric(type));
        }
    }

    /**
     * Returns 0 when no time is stored; displayNotification checks containsKey first, so this
     * value is only a fallback.
     */
    private long getLastNotificationTimeNanos(Notification.Type type) {
        if (lastNotificationTimesNanos.get(type) != null) {
            return lastNotificationTimesNanos.get(type);
        }
        return 0;
    }

    /**
     * Compares with the persisted type; if nothing is stored, equals gives false.
     */
    private boolean isAlreadyScheduled(Notification.Type type) {
        return type.equals(preferences.getShowNotificationOnHome());
    }
}
