/*
 * Supplies IRemoteConfigurationManager instances by asking DeviceControlModule to build one from a
 * Context, a Serializer, the internal EventBusWrapper and the feed IBus. Each of these comes from
 * its own Provider at the moment of the request. The constructor and create only store the module
 * and providers, so nothing is built until get runs. This factory keeps no instance, so every get
 * call invokes the module method again.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.util.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvidesRemoteConfigurationManagerFactory implements Factory<IRemoteConfigurationManager> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<EventBusWrapper> internalEventBusProvider;

  private final Provider<IBus> feedBusProvider;

  public DeviceControlModule_ProvidesRemoteConfigurationManagerFactory(DeviceControlModule module, Provider<Context> contextProvider, Provider<Serializer> serializerProvider, Provider<EventBusWrapper> internalEventBusProvider, Provider<IBus> feedBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.internalEventBusProvider = internalEventBusProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public IRemoteConfigurationManager get() {
    // Each provider's get runs here in the module method's parameter order, so a failing
    // dependency surfaces on this call rather than when the factory is created.
    IRemoteConfigurationManager provided = module.providesRemoteConfigurationManager(contextProvider.get(), serializerProvider.get(), internalEventBusProvider.get(), feedBusProvider.get());
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching an injection site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * A static entry that wraps the constructor and does no validation.
   */
  public static Factory<IRemoteConfigurationManager> create(DeviceControlModule module, Provider<Context> contextProvider, Provider<Serializer> serializerProvider, Provider<EventBusWrapper> internalEventBusProvider, Provider<IBus> feedBusProvider) {
    return new DeviceControlModule_ProvidesRemoteConfigurationManagerFactory(module, contextProvider, serializerProvider, internalEventBusProvider, feedBusProvider);
  }
}
