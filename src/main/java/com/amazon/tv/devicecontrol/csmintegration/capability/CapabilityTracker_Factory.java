/*
 * Dagger Factory that builds CapabilityTracker from five injected dependencies. The providers are
 * stored by the constructor or by the static create shortcut, and each get() call resolves all of
 * them and constructs a tracker.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapabilityTracker_Factory implements Factory<CapabilityTracker> {
    /**
     * Stored unresolved, so no dependency is looked up until get() runs.
     */
    private final Provider<EventBusWrapper> eventBusProvider;
    private final Provider<GlobalSettings> globalSettingsProvider;
    private final Provider<DcfCapabilityProviderFactory> capabilityProviderFactoryProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<PreferencesStorage> preferencesStorageProvider;

    public CapabilityTracker_Factory(Provider<EventBusWrapper> eventBusProvider,
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<DcfCapabilityProviderFactory> capabilityProviderFactoryProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<PreferencesStorage> preferencesStorageProvider) {
        this.eventBusProvider = eventBusProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.capabilityProviderFactoryProvider = capabilityProviderFactoryProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.preferencesStorageProvider = preferencesStorageProvider;
    }

    /**
     * Each call builds a new tracker, and the tracker's constructor registers it with global
     * settings, the device manager and preferences storage, then computes its capabilities.
     * Repeated calls therefore leave several trackers registered. The arguments follow the
     * constructor order: event bus, settings, provider factory, device manager, preferences.
     */
    @Override
    public CapabilityTracker get() {
        return new CapabilityTracker(eventBusProvider.get(),
                globalSettingsProvider.get(),
                capabilityProviderFactoryProvider.get(),
                deviceManagerProvider.get(),
                preferencesStorageProvider.get());
    }

    /**
     * Only wraps the providers; no tracker is created until get() is called.
     */
    public static Factory<CapabilityTracker> create(Provider<EventBusWrapper> eventBusProvider,
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<DcfCapabilityProviderFactory> capabilityProviderFactoryProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<PreferencesStorage> preferencesStorageProvider) {
        return new CapabilityTracker_Factory(eventBusProvider, globalSettingsProvider, capabilityProviderFactoryProvider, deviceManagerProvider, preferencesStorageProvider);
    }
}
