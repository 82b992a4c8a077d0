/*
 * Builds ArcusManager instances through the Dagger Factory contract. Each get() call takes one
 * value from each of the four providers and passes them to the constructor, so every call yields a
 * new manager. create wraps the providers in this factory, and newArcusManager builds a manager
 * directly from values.
 */
package com.amazon.tv.devicecontrol.arcus;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcusManager_Factory implements Factory<ArcusManager> {
  private final Provider<Context> contextProvider;

  private final Provider<IRemoteConfigurationRepository> repositoryProvider;

  private final Provider<EventBusWrapper> internalEventBusProvider;

  private final Provider<IBus> feedBusProvider;

  public ArcusManager_Factory(
      Provider<Context> contextProvider,
      Provider<IRemoteConfigurationRepository> repositoryProvider,
      Provider<EventBusWrapper> internalEventBusProvider,
      Provider<IBus> feedBusProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.internalEventBusProvider = internalEventBusProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public ArcusManager get() {
    // Arguments go in the constructor's order: context, repository, internal bus, feed bus. The
    // new instance registers itself on both buses during construction.
    return new ArcusManager(
        contextProvider.get(),
        repositoryProvider.get(),
        internalEventBusProvider.get(),
        feedBusProvider.get());
  }

  public static Factory<ArcusManager> create(
      Provider<Context> contextProvider,
      Provider<IRemoteConfigurationRepository> repositoryProvider,
      Provider<EventBusWrapper> internalEventBusProvider,
      Provider<IBus> feedBusProvider) {
    return new ArcusManager_Factory(
        contextProvider, repositoryProvider, internalEventBusProvider, feedBusProvider);
  }

  public static ArcusManager newArcusManager(
      Context context,
      Object repository,
      EventBusWrapper internalEventBus,
      IBus feedBus) {
    // The repository arrives typed as Object and is cast here, so a value that is not an
    // IRemoteConfigurationRepository fails with a ClassCastException.
    return new ArcusManager(context, (IRemoteConfigurationRepository) repository, internalEventBus, feedBus);
  }
}
