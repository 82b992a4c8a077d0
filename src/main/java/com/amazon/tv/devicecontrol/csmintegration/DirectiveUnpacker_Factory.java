/*
 * Dagger factory for DirectiveUnpacker. It keeps providers for the ActivityManager and
 * DeviceManager, and on each get() it takes one of each and builds an unpacker from them.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectiveUnpacker_Factory implements Factory<DirectiveUnpacker> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public DirectiveUnpacker_Factory(Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public DirectiveUnpacker get() {    return new DirectiveUnpacker(activityManagerProvider.get(), deviceManagerProvider.get());  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<DirectiveUnpacker> create(Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider) {    return new DirectiveUnpacker_Factory(activityManagerProvider, deviceManagerProvider);  }
}
