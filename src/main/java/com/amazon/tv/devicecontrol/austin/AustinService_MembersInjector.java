/*
 * Assigns the director and device manager fields of an existing AustinService for Dagger.
 * injectMembers pulls one fresh value from each provider, the director first. The static setters
 * are shared with AustinService_Factory, so both construction paths write the fields the same way.
 */
package com.amazon.tv.devicecontrol.austin;

import com.amazon.tv.devicecontrol.managers.DeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AustinService_MembersInjector implements MembersInjector<AustinService> {
  private final Provider<AustinDirector> austinDirectorProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public AustinService_MembersInjector(Provider<AustinDirector> austinDirectorProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.austinDirectorProvider = austinDirectorProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<AustinService> create(
      Provider<AustinDirector> austinDirectorProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new AustinService_MembersInjector(austinDirectorProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(AustinService instance) {
    injectAustinDirector(instance, austinDirectorProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  /**
   * Writes the field directly, which works because AustinService keeps it package-private and
   * non-final in this same package.
   */
  public static void injectAustinDirector(AustinService instance, AustinDirector austinDirector) {
    instance.austinDirector = austinDirector;
  }

  public static void injectDeviceManager(AustinService instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
