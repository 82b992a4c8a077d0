/*
 * Creates an FtveInputObserver by calling provideFtveInputObserver on a held FtveModule instance.
 * Its arguments are a Context, an FtveInputProvider and an IBus, resolved from providers on every
 * get(). Because the module method is an instance method, the module object is stored alongside
 * the providers, and create() requires it as its first argument.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputObserver;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveModule_ProvideFtveInputObserverFactory implements Factory<FtveInputObserver> {
  /**
   * Must not be null: get() calls provideFtveInputObserver on it, so a null module fails with a
   * NullPointerException on the first get().
   */
  private final FtveModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FtveInputProvider> inputProvider;

  private final Provider<IBus> feedBusProvider;

  public FtveModule_ProvideFtveInputObserverFactory(
      FtveModule module,
      Provider<Context> contextProvider,
      Provider<FtveInputProvider> inputProvider,
      Provider<IBus> feedBusProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.inputProvider = inputProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public FtveInputObserver get() {
    // The context, input provider and bus providers are asked in that order. Nothing is cached
    // between calls.
    FtveInputObserver provided = module.provideFtveInputObserver(contextProvider.get(), inputProvider.get(), feedBusProvider.get());
    if (provided != null) {
    return provided;
     } else {
              // A null observer from the module stops here as a NullPointerException.
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
     }
  }

  public static Factory<FtveInputObserver> create(FtveModule module,
      Provider<Context> contextProvider,
      Provider<FtveInputProvider> inputProvider,
      Provider<IBus> feedBusProvider) {
    return new FtveModule_ProvideFtveInputObserverFactory(module, contextProvider, inputProvider, feedBusProvider);
  }
}
