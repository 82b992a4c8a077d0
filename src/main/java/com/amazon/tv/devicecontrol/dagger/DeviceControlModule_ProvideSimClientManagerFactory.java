/*
 * Builds a SimClientManager from a Context, a Serializer and a SimClient through a static module
 * method. Each get call resolves all three dependencies, in that order, and calls the module
 * again.
 */
package com.amazon.tv.devicecontrol.dagger;

import amazon.speech.simclient.common.SimClient;

import android.content.Context;

import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.util.Serializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideSimClientManagerFactory implements Factory<SimClientManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Serializer> serializerProvider;

  /**
   * Third dependency; it is resolved after the context and serializer on each get call.
   */
  private final Provider<SimClient> simClientProvider;

  public DeviceControlModule_ProvideSimClientManagerFactory(Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider, Provider<SimClient> simClientProvider) {
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.simClientProvider = simClientProvider;
  }

  @Override
  public SimClientManager get() {
    // The static call needs no module instance. If the module returns null, checkNotNull throws a
    // NullPointerException.
    SimClientManager provided = DeviceControlModule.provideSimClientManager(contextProvider.get(), serializerProvider.get(), simClientProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * The providers must be given in the order context, serializer, SimClient to match the module
   * method's parameters.
   */
  public static Factory<SimClientManager> create(Provider<Context> contextProvider,
      Provider<Serializer> serializerProvider, Provider<SimClient> simClientProvider) {
    return new DeviceControlModule_ProvideSimClientManagerFactory(contextProvider, serializerProvider, simClientProvider);
  }
}
