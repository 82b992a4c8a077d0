/*
 * Gives the dependency injector one static method per field, which writes the given
 * DeviceListenerManager or IBus straight into an existing TvPowerStatusReceiver after it has been
 * constructed.
 */
package com.amazon.tv.devicecontrol.receivers.internal;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;

public final class TvPowerStatusReceiver_MembersInjector {
  public static void injectDeviceListenerManager(TvPowerStatusReceiver instance,
      DeviceListenerManager deviceListenerManager) {
    instance.deviceListenerManager = deviceListenerManager;
  }

  public static void injectFeedBus(TvPowerStatusReceiver instance, IBus feedBus) {
    instance.feedBus = feedBus;
  }
}
