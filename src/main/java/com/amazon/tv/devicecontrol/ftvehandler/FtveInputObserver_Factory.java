/*
 * Dagger factory that builds an FtveInputObserver from three providers.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveInputObserver_Factory implements Factory<FtveInputObserver> {
  private final Provider<Context> contextProvider;

  private final Provider<FtveInputProvider> inputProvider;

  private final Provider<IBus> feedBusProvider;

  public FtveInputObserver_Factory(
      Provider<Context> contextProvider,
      Provider<FtveInputProvider> inputProvider,
      Provider<IBus> feedBusProvider) {
    this.contextProvider = contextProvider;
    this.inputProvider = inputProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public FtveInputObserver get() {
    // Each call constructs a new observer, pulling the context, input provider and bus from their
    // providers at that moment; the argument order must match the FtveInputObserver constructor.
    return new FtveInputObserver(contextProvider.get(), inputProvider.get(), feedBusProvider.get());
  }

  public static Factory<FtveInputObserver> create(
      Provider<Context> contextProvider,
      Provider<FtveInputProvider> inputProvider,
      Provider<IBus> feedBusProvider) {
    // Wraps the three providers without resolving any of them.
    return new FtveInputObserver_Factory(contextProvider, inputProvider, feedBusProvider);
  }
}
