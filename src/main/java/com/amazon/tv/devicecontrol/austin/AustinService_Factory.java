/*
 * Builds AustinService instances for Dagger. get() runs the no-argument constructor, which already
 * injects itself, and then sets the director and the device manager from this factory's providers
 * through the members injector's static setters.
 */
package com.amazon.tv.devicecontrol.austin;

import com.amazon.tv.devicecontrol.managers.DeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AustinService_Factory implements Factory<AustinService> {
  private final Provider<AustinDirector> austinDirectorProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public AustinService_Factory(Provider<AustinDirector> austinDirectorProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.austinDirectorProvider = austinDirectorProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public AustinService get() {
    // The constructor's own injection and observer registration happen here, before the provider
    // values below overwrite both fields.
    AustinService instance = newAustinService();
    AustinService_MembersInjector.injectAustinDirector(instance, austinDirectorProvider.get());
    AustinService_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that just wraps the two providers.
   */
  public static Factory<AustinService> create(Provider<AustinDirector> austinDirectorProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new AustinService_Factory(austinDirectorProvider, deviceManagerProvider);
  }

  public static AustinService newAustinService() {
    return new AustinService();
  }
}
