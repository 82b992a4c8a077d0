/*
 * Produces an HdmiDeviceInfoMapper by passing the IBus from feedBusProvider to the module's
 * provideHdmiDeviceToInfoMapper method. It rejects a null result, and the bus is fetched again on
 * each get() call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveHdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory implements Factory<HdmiDeviceInfoMapper> {
  private final FtveHdmiCecModule module;

  private final Provider<IBus> feedBusProvider;

  public FtveHdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory(FtveHdmiCecModule module,
      Provider<IBus> feedBusProvider) {
    this.module = module;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public HdmiDeviceInfoMapper get() {
    // The provider method is named for a device-to-info mapper, while the bound type is
    // HdmiDeviceInfoMapper. A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHdmiDeviceToInfoMapper(feedBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HdmiDeviceInfoMapper> create(FtveHdmiCecModule module,
      Provider<IBus> feedBusProvider) {
    return new FtveHdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory(module, feedBusProvider);
  }
}
