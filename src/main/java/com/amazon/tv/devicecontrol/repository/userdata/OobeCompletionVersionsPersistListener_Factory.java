/*
 * Supplies OobeCompletionVersionsPersistListener instances to the dependency-injection graph
 * through the Factory interface. It keeps one Provider per constructor argument. On every get() it
 * asks each provider for a value and constructs a new listener, so no instance is cached here.
 * Whether the injected values are shared between listeners depends on how each provider is bound.
 */
package com.amazon.tv.devicecontrol.repository.userdata;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OobeCompletionVersionsPersistListener_Factory implements Factory<OobeCompletionVersionsPersistListener> {
    private final Provider<Context> contextProvider;

    private final Provider<IBus> eventBusProvider;

    private final Provider<PreferencesStorage> preferencesStorageProvider;

    private final Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider;

    /**
     * Only stores the providers, without calling them, so no dependency is resolved until get()
     * runs.
     */
    public OobeCompletionVersionsPersistListener_Factory(Provider<Context> contextProvider, Provider<IBus> eventBusProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.preferencesStorageProvider = preferencesStorageProvider;
        this.userDataSyncJobSchedulerProvider = userDataSyncJobSchedulerProvider;
    }

    @Override
    public OobeCompletionVersionsPersistListener get() {
        // Providers are read in the listener's constructor order: context, bus, preferences
        // storage, scheduler. Every call builds a fresh listener.
        return new OobeCompletionVersionsPersistListener(contextProvider.get(), eventBusProvider.get(), preferencesStorageProvider.get(), userDataSyncJobSchedulerProvider.get());
    }

    /**
     * Static creator equivalent to the constructor, typed as Factory, taking the same four
     * providers in the same order.
     */
    public static Factory<OobeCompletionVersionsPersistListener> create(Provider<Context> contextProvider, Provider<IBus> eventBusProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<UserDataSyncJobScheduler> userDataSyncJobSchedulerProvider) {
        return new OobeCompletionVersionsPersistListener_Factory(contextProvider, eventBusProvider, preferencesStorageProvider, userDataSyncJobSchedulerProvider);
    }
}
