/*
 * Dagger Factory that builds CapabilityProviderFactory instances from four injected dependencies.
 * The constructor only stores the providers, and nothing is resolved until get() is called. create
 * is a static shortcut to the constructor.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapabilityProviderFactory_Factory implements Factory<CapabilityProviderFactory> {

    /**
     * The providers are held unresolved, so each dependency is looked up only when get() runs.
     */
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<DeviceManager> deviceManagerProvider;
    private final Provider<GlobalSettings> globalSettingsProvider;
    private final Provider<PreferencesStorage> preferencesStorageProvider;

    public CapabilityProviderFactory_Factory(Provider<DeviceInfo> deviceInfoProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<PreferencesStorage> preferencesStorageProvider) {
        this.deviceInfoProvider = deviceInfoProvider;
        this.deviceManagerProvider = deviceManagerProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.preferencesStorageProvider = preferencesStorageProvider;
    }

    /**
     * Resolves all four providers on every call and passes them in constructor order: device info,
     * device manager, global settings, preferences storage. Nothing is cached here, so each call
     * returns a new CapabilityProviderFactory.
     */
    @Override
    public CapabilityProviderFactory get() {
        return new CapabilityProviderFactory(deviceInfoProvider.get(),
                deviceManagerProvider.get(), globalSettingsProvider.get(), preferencesStorageProvider.get());
    }

    /**
     * Returns a new factory wrapping the given providers; no dependency is resolved at this point.
     */
    public static Factory<CapabilityProviderFactory> create(
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<DeviceManager> deviceManagerProvider,
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<PreferencesStorage> preferencesStorageProvider) {
        return new CapabilityProviderFactory_Factory(deviceInfoProvider,
                deviceManagerProvider, globalSettingsProvider, preferencesStorageProvider);
    }
}
