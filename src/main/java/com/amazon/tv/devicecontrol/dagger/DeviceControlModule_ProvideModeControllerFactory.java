/*
 * Builds the ModeController by combining a ModeProviderManager, PreferencesStorage and DeviceInfo
 * in the module instance's provideModeController. The three providers are kept from construction
 * and read only when get() runs, in that argument order. Nothing is cached here, so each repeated
 * get() call goes back to the module.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideModeControllerFactory implements Factory<ModeController> {
  private final DeviceControlModule module;

  private final Provider<ModeProviderManager> modeProviderManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * All four arguments are stored as given without checks, so a null module or provider only fails
   * later, when get() dereferences it.
   */
  public DeviceControlModule_ProvideModeControllerFactory(DeviceControlModule module, Provider<ModeProviderManager> modeProviderManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.modeProviderManagerProvider = modeProviderManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public ModeController get() {
    // A null ModeController from the module raises NullPointerException with the quoted message.
    return Preconditions.checkNotNull(module.provideModeController(modeProviderManagerProvider.get(), preferencesStorageProvider.get(), deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModeController> create(DeviceControlModule module, Provider<ModeProviderManager> modeProviderManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new DeviceControlModule_ProvideModeControllerFactory(module, modeProviderManagerProvider, preferencesStorageProvider, deviceInfoProvider);
  }
}
