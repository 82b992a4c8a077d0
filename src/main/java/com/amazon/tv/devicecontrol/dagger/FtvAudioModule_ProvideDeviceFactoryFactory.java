/*
 * Supplies Dagger with a DeviceFactory by taking an FtvAudioDeviceFactory from its provider and
 * passing it to FtvAudioModule, which returns it as the DeviceFactory binding. get() resolves the
 * dependency and rejects null, while the static proxy lets a caller supply both the module and the
 * concrete factory.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.FtvAudioDeviceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideDeviceFactoryFactory implements Factory<DeviceFactory> {
  private final FtvAudioModule module;

  private final Provider<FtvAudioDeviceFactory> deviceFactoryProvider;

  public FtvAudioModule_ProvideDeviceFactoryFactory(FtvAudioModule module,
      Provider<FtvAudioDeviceFactory> deviceFactoryProvider) {
    this.module = module;
    this.deviceFactoryProvider = deviceFactoryProvider;
  }

  @Override
  public DeviceFactory get() {
    // The concrete factory is fetched from the provider on every call; nothing is cached here. A
    // null from the module throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideDeviceFactory(deviceFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceFactory> create(FtvAudioModule module,
      Provider<FtvAudioDeviceFactory> deviceFactoryProvider) {
    return new FtvAudioModule_ProvideDeviceFactoryFactory(module, deviceFactoryProvider);
  }

  /**
   * Proxies {@link FtvAudioModule#provideDeviceFactory(FtvAudioDeviceFactory)}.
   */
  public static DeviceFactory proxyProvideDeviceFactory(FtvAudioModule instance,
      FtvAudioDeviceFactory deviceFactory) {
    // Skips the null check done in get(), so a null from provideDeviceFactory reaches the caller
    // unchanged.
    return instance.provideDeviceFactory(deviceFactory);
  }
}
