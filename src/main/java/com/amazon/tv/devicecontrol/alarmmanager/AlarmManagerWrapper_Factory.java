/*
 * Dagger factory that builds an alarm wrapper around the AlarmManager supplied by an injected
 * provider. The static create method only stores the provider; the platform service is fetched
 * when get runs.
 */
package com.amazon.tv.devicecontrol.alarmmanager;

import android.app.AlarmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmManagerWrapper_Factory implements Factory<AlarmManagerWrapper> {
    private final Provider<AlarmManager> alarmManagerProvider;

    public AlarmManagerWrapper_Factory(Provider<AlarmManager> alarmManagerProvider) {
        this.alarmManagerProvider = alarmManagerProvider;
    }

    public AlarmManagerWrapper get() {
        // Each call asks the provider again and builds a new wrapper, so repeated gets return
        // distinct instances.
        return new AlarmManagerWrapper(this.alarmManagerProvider.get());
    }

    public static Factory<AlarmManagerWrapper> create(Provider<AlarmManager> alarmManagerProvider) {
        return new AlarmManagerWrapper_Factory(alarmManagerProvider);
    }
}
