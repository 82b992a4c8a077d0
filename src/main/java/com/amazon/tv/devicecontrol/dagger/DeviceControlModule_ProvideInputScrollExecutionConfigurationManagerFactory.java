/*
 * Supplies an InputScrollExecutionConfigurationManager on demand. It pulls a PreferencesStorage
 * and an ActivityStorage from their providers and hands both to the module's instance method. Each
 * get() call fetches both dependencies afresh and calls the module again, and this class keeps no
 * manager between calls. A null from the module becomes a NullPointerException rather than being
 * returned.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideInputScrollExecutionConfigurationManagerFactory
        implements Factory<InputScrollExecutionConfigurationManager> {
    private final DeviceControlModule module;

    private final Provider<PreferencesStorage> preferencesStorageProvider;

    private final Provider<ActivityStorage> activityStorageProvider;

    public DeviceControlModule_ProvideInputScrollExecutionConfigurationManagerFactory(
            DeviceControlModule module,
            Provider<PreferencesStorage> preferencesStorageProvider,
            Provider<ActivityStorage> activityStorageProvider) {
        this.module = module;
        this.preferencesStorageProvider = preferencesStorageProvider;
        this.activityStorageProvider = activityStorageProvider;
    }

    @Override
    public InputScrollExecutionConfigurationManager get() {
        // Arguments are evaluated left to right, so preferences storage is fetched before activity
        // storage. An exception from either provider propagates before the module method runs.
        return Preconditions.checkNotNull(
                module.provideInputScrollExecutionConfigurationManager(
                        preferencesStorageProvider.get(), activityStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InputScrollExecutionConfigurationManager> create(
            DeviceControlModule module,
            Provider<PreferencesStorage> preferencesStorageProvider,
            Provider<ActivityStorage> activityStorageProvider) {
        return new DeviceControlModule_ProvideInputScrollExecutionConfigurationManagerFactory(
                module, preferencesStorageProvider, activityStorageProvider);
    }
}
