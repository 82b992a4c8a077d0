/*
 * Produces HdmiDeviceInfoMapper: get() takes the feed bus from its provider and returns the mapper
 * that HdmiCecModule.provideHdmiDeviceToInfoMapper constructs around it.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory implements Factory<HdmiDeviceInfoMapper> {
  private final HdmiCecModule module;

  private final Provider<IBus> feedBusProvider;

  public HdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory(HdmiCecModule module,
      Provider<IBus> feedBusProvider) {
    this.module = module;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public HdmiDeviceInfoMapper get() {
    // The module always creates a new mapper, so each get() yields a distinct instance unless the
    // caller keeps one. A null would fail checkNotNull.
    return Preconditions.checkNotNull(
        module.provideHdmiDeviceToInfoMapper(feedBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HdmiDeviceInfoMapper> create(HdmiCecModule module,
      Provider<IBus> feedBusProvider) {
    return new HdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory(module, feedBusProvider);
  }
}
