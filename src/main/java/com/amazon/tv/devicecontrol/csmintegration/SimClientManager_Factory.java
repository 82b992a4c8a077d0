/*
 * Dagger factory for SimClientManager. It holds providers for the Context, Serializer and
 * SimClient, and on each get() it builds a manager from one value of each.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import amazon.speech.simclient.common.SimClient;

import android.content.Context;

import com.amazon.tv.devicecontrol.util.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimClientManager_Factory implements Factory<SimClientManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<SimClient> simClientProvider;

  public SimClientManager_Factory(Provider<Context> contextProvider, Provider<Serializer> serializerProvider, Provider<SimClient> simClientProvider) {
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
    this.simClientProvider = simClientProvider;
  }

  @Override
  public SimClientManager get() {    return new SimClientManager(contextProvider.get(), serializerProvider.get(), simClientProvider.get());  }

  public static Factory<SimClientManager> create(Provider<Context> contextProvider, Provider<Serializer> serializerProvider, Provider<SimClient> simClientProvider) {    return new SimClientManager_Factory(contextProvider, serializerProvider, simClientProvider);  }
}
