/*
 * Supplies the BurstExecutor used for volume up by passing LocalAppPreferences, a
 * BurstExecutorManager and a ScheduledExecutorService to the static
 * DeviceControlModule.provideBurstVolumeUpExecutor. Because that method is static, no module
 * instance is kept; only the three providers are stored, and each get() call resolves them again
 * in that order. A null executor from the module ends in a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideBurstVolumeUpExecutorFactory implements Factory<BurstExecutor> {
  private final Provider<LocalAppPreferences> localAppPreferencesProvider;

  private final Provider<BurstExecutorManager> managerProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  public DeviceControlModule_ProvideBurstVolumeUpExecutorFactory(
      Provider<LocalAppPreferences> localAppPreferencesProvider,
      Provider<BurstExecutorManager> managerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    this.localAppPreferencesProvider = localAppPreferencesProvider;
    this.managerProvider = managerProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
  }

  @Override
  public BurstExecutor get() {
    // Calls provideBurstVolumeUpExecutor. The result type is the same BurstExecutor as in the
    // volume-down factory, so within this class only this method name tells the two apart.
    BurstExecutor instance = DeviceControlModule.provideBurstVolumeUpExecutor(localAppPreferencesProvider.get(), managerProvider.get(), scheduledExecutorServiceProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BurstExecutor> create(
      Provider<LocalAppPreferences> localAppPreferencesProvider,
      Provider<BurstExecutorManager> managerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    return new DeviceControlModule_ProvideBurstVolumeUpExecutorFactory(localAppPreferencesProvider, managerProvider, scheduledExecutorServiceProvider);
  }
}
